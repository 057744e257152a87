// Stand-in for the runtime's ConcreteViewWrapper: a wrapper over any view, used to walk a panel's views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
    @Override
    protected View createView(Context context) {
        return new View(context);
    }

    public View getObjectOrNull() {
        return getObject();
    }
}
