// Stand-in for the runtime's PanelWrapper: a BALayout placing views at absolute positions, loading
// the app's layouts (res/layout XML plus the designer script of the same name) and listing its views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<BALayout> implements BA.IterableList {
    @Override
    protected BALayout createView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public int getSize() {
        return getObject().getChildCount();
    }

    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    /** Every view under the panel, depth first, each parent before its children. */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> views = new ArrayList<View>();
        addDescendants(getObject(), views);
        return new BA.IterableList() {
            public int getSize() {
                return views.size();
            }

            public Object Get(int index) {
                return views.get(index);
            }
        };
    }

    private static void addDescendants(ViewGroup group, ArrayList<View> views) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            views.add(child);
            if (child instanceof ViewGroup)
                addDescendants((ViewGroup) child, views);
        }
    }

    /**
     * Inflates res/layout/<name lowercased>.xml into this panel; each view (named by its id) is bound
     * to field _<name> of the module that owns ba, with event name <name>; then the layout's designer
     * script LS_<name> places the views for the panel's size (the activity's while the panel has none).
     */
    public void LoadLayout(String layoutName, BA ba) throws Exception {
        String name = layoutName.toLowerCase(BA.cul);
        Context context = ba.context;
        // The runtime loads a layout from a .bal designer file in the assets. This stub looks up
        // an Android layout resource instead, so a layout name works here only if res/layout holds
        // an XML file of that lowercased name.
        int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + layoutName);
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, null);
        Object owner = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views =
                new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        while (root.getChildCount() > 0) {
            View view = root.getChildAt(0);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            root.removeViewAt(0);
            String viewName = context.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
            AddView(view, 0, 0, Math.max(lp.width, 0), Math.max(lp.height, 0));
            Field field = null;
            try {
                field = owner.getClass().getField("_" + viewName);
            } catch (NoSuchFieldException e) {
                // not bound by the code: the view still gets a wrapper for the designer script
            }
            ViewWrapper<?> wrapper = field != null && ViewWrapper.class.isAssignableFrom(field.getType())
                    ? (ViewWrapper<?>) field.getType().getDeclaredConstructor().newInstance()
                    : wrapperFor(view);
            AbsObjectWrapper.ConvertToWrapper(wrapper, view);
            wrapper.innerInitialize(ba, viewName, true);
            if (field != null)
                field.set(owner, wrapper);
            views.put(viewName, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
        }
        View area = getObject().getLayoutParams() == null && ba.vg != null ? ba.vg : getObject();
        ViewGroup.LayoutParams alp = area.getLayoutParams();
        int width = alp != null && alp.width >= 0 ? alp.width : area.getWidth();
        int height = alp != null && alp.height >= 0 ? alp.height : area.getHeight();
        Class<?> script;
        try {
            script = Class.forName(context.getPackageName() + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, Common.Density);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static ViewWrapper<?> wrapperFor(View view) {
        if (view instanceof ScrollView)
            return new ScrollViewWrapper();
        if (view instanceof ListView)
            return new ListViewWrapper();
        if (view instanceof EditText)
            return new EditTextWrapper();
        if (view instanceof TextView)
            return new LabelWrapper();
        if (view instanceof ImageView)
            return new ImageViewWrapper();
        if (view instanceof BALayout)
            return new PanelWrapper();
        return new ConcreteViewWrapper();
    }
}
