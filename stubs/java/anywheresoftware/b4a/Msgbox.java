// Stand-in for the runtime's modal message box: shows an AlertDialog and runs the main looper's
// messages until the dialog closes. When no message is due any more (nothing is left that could
// answer it on this host), the box closes as CANCEL.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog current;

    /** Shows the dialog and returns the DialogInterface button that closed it (BUTTON_NEUTRAL otherwise). */
    public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
        final int[] result = { DialogInterface.BUTTON_NEUTRAL };
        final boolean[] closed = { false };
        DialogInterface.OnClickListener clicked = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        };
        builder.setPositiveButton(positive, clicked).setNeutralButton(cancel, clicked).setNegativeButton(negative, clicked);
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                closed[0] = true;
            }
        });
        current = dialog;
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!closed[0] && !queue.isIdle()) {
                Message msg = (Message) next.invoke(queue);
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (!closed[0]) {
            result[0] = DialogInterface.BUTTON_NEUTRAL;
            dialog.dismiss();
        }
        current = null;
        return result[0];
    }

    public static void dismiss(boolean closeAll) {
        if (current != null) {
            isDismissing = true;
            current.dismiss();
        }
    }
}
