// Stand-in for the HTTP library's client (anywheresoftware.b4a.http.HttpClientWrapper), written from the app's callers:
// requests run on java.net.HttpURLConnection on a background thread (so the JVM's proxy settings apply) and their
// outcome is raised on the main thread.
package anywheresoftware.b4a.http;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class HttpClientWrapper {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /**
     * Sends the request on its own thread, then raises on the main thread <event>_ResponseSuccess(response, taskId)
     * for a 2xx status, else <event>_ResponseError(response, reason, status, taskId), with a null response and status
     * -1 when no response came at all.
     */
    public void Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
        final String event = eventName, url = request.url;
        final int timeout = request.timeout;
        start("http-" + taskId, new Runnable() {
            public void run() {
                HttpURLConnection c = null;
                try {
                    c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(timeout);
                    c.setReadTimeout(timeout);
                    int status = c.getResponseCode();
                    HttpResponeWrapper response = new HttpResponeWrapper(c, status);
                    if (status / 100 == 2)
                        raise(ba, HttpClientWrapper.this, event + "_responsesuccess", response, taskId);
                    else
                        raise(ba, HttpClientWrapper.this, event + "_responseerror", response,
                                String.valueOf(c.getResponseMessage()), status, taskId);
                } catch (Exception e) {
                    if (c != null)
                        c.disconnect();
                    raise(ba, HttpClientWrapper.this, event + "_responseerror", null, e.toString(), -1, taskId);
                }
            }
        });
    }

    static void start(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    static void raise(BA ba, Object sender, String event, Object... args) {
        ba.raiseEventFromDifferentThread(sender, null, 0, event, false, args);
    }

    /** A GET request: its address and timeout. */
    public static class HttpUriRequestWrapper {
        String url;
        int timeout = 30000;

        public void InitializeGet(String url) {
            this.url = url;
        }

        /** The connect and read timeout, in milliseconds. */
        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }

    /** A response whose body has not been read yet. */
    public static class HttpResponeWrapper {
        private final HttpURLConnection connection;
        private final int status;

        HttpResponeWrapper(HttpURLConnection connection, int status) {
            this.connection = connection;
            this.status = status;
        }

        /** Lets go of the connection without reading the body. */
        public void Release() {
            connection.disconnect();
        }

        /**
         * Copies the body to out on a background thread (closing out when asked), then raises
         * <eventName>_StreamFinish(success, taskId) on the main thread.
         */
        public void GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean closeOutput,
                final int taskId) {
            final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
            start("http-body-" + taskId, new Runnable() {
                public void run() {
                    boolean success = false;
                    try {
                        InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
                        if (in != null) {
                            try {
                                in.transferTo(out);
                                out.flush();
                                success = true;
                            } finally {
                                in.close();
                            }
                        }
                    } catch (Exception e) {
                        success = false;
                    } finally {
                        connection.disconnect();
                        if (closeOutput) {
                            try {
                                out.close();
                            } catch (Exception e) {
                                success = false;
                            }
                        }
                    }
                    raise(ba, HttpResponeWrapper.this, event, success, taskId);
                }
            });
        }
    }
}
