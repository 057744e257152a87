// Stand-in for the runtime's ListViewWrapper: a ListView with its own adapter of single-line and
// two-lines-and-bitmap rows; each row copies the styling and positions of its layout's prototype
// views. Raises <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    protected ListView createView(Context context) {
        return new ListView(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (!(getObject().getAdapter() instanceof Adapter))
            getObject().setAdapter(new Adapter(getObject().getContext()));
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(ListViewWrapper.this, eventName + "_itemclick", position,
                        adapter().items.get(position).value);
            }
        });
    }

    private Adapter adapter() {
        return (Adapter) getObject().getAdapter();
    }

    public void AddSingleLine2(CharSequence text, Object value) {
        adapter().add(new Item(false, text, null, null, value));
    }

    public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
        adapter().add(new Item(true, text1, text2, bitmap, value));
    }

    public void Clear() {
        adapter().items.clear();
        adapter().notifyDataSetChanged();
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    public SingleLineLayout getSingleLineLayout() {
        return adapter().singleLine;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return adapter().twoLines;
    }

    /** The rows' height and the prototype of their label. */
    public static class SingleLineLayout {
        public LabelWrapper Label;
        int itemHeight;
        private final BaseAdapter adapter;

        SingleLineLayout(BaseAdapter adapter, int itemHeight) {
            this.adapter = adapter;
            this.itemHeight = itemHeight;
        }

        /**
         * This stub only sets the item height; the library also lets callers read it back as
         * ItemHeight.
         */
        public void setItemHeight(int height) {
            itemHeight = height;
            adapter.notifyDataSetChanged();
        }
    }

    /** The rows' height and the prototypes of their label, second label and image. */
    public static class TwoLinesAndBitmapLayout extends SingleLineLayout {
        public ImageViewWrapper ImageView;
        /**
         * Unlike the library, whose two-lines-and-bitmap layout gives callers the second label as
         * a public field (SecondLabel), this stub keeps it package-private, so the app cannot
         * restyle the second line.
         */
        LabelWrapper secondLabel;

        TwoLinesAndBitmapLayout(BaseAdapter adapter, int itemHeight) {
            super(adapter, itemHeight);
        }
    }

    private static class Item {
        final boolean twoLines;
        final CharSequence text1, text2;
        final Bitmap bitmap;
        final Object value;

        Item(boolean twoLines, CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
            this.twoLines = twoLines;
            this.text1 = text1;
            this.text2 = text2;
            this.bitmap = bitmap;
            this.value = value;
        }
    }

    private static class Adapter extends BaseAdapter {
        final ArrayList<Item> items = new ArrayList<Item>();
        final SingleLineLayout singleLine;
        final TwoLinesAndBitmapLayout twoLines;

        Adapter(Context context) {
            float dip = context.getResources().getDisplayMetrics().density;
            singleLine = new SingleLineLayout(this, Math.round(50 * dip));
            singleLine.Label = label(context, 0, 0, -1, -1, 0);
            twoLines = new TwoLinesAndBitmapLayout(this, Math.round(60 * dip));
            twoLines.ImageView = new ImageViewWrapper();
            twoLines.ImageView.setObject(new ImageView(context));
            place(twoLines.ImageView, 5 * dip, 10 * dip, 40 * dip, 40 * dip);
            twoLines.Label = label(context, 50 * dip, 0, -1, 35 * dip, 0);
            twoLines.secondLabel = label(context, 50 * dip, 35 * dip, -1, 25 * dip, 12);
        }

        private static LabelWrapper label(Context context, float left, float top, float width, float height,
                float textSize) {
            LabelWrapper label = new LabelWrapper();
            label.setObject(new TextView(context));
            label.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            if (textSize > 0)
                label.setTextSize(textSize);
            place(label, left, top, width, height);
            return label;
        }

        private static void place(ViewWrapper<?> prototype, float left, float top, float width, float height) {
            prototype.getObject().setLayoutParams(
                    new BALayout.LayoutParams(Math.round(left), Math.round(top), Math.round(width), Math.round(height)));
        }

        void add(Item item) {
            items.add(item);
            notifyDataSetChanged();
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).twoLines ? 1 : 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = items.get(position);
            BALayout row = (BALayout) convertView;
            if (row == null) {
                row = new BALayout(parent.getContext());
                row.addView(new TextView(parent.getContext()));
                if (item.twoLines) {
                    row.addView(new TextView(parent.getContext()));
                    row.addView(new ImageView(parent.getContext()));
                }
            }
            SingleLineLayout layout = item.twoLines ? twoLines : singleLine;
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.itemHeight));
            copyLabel(layout.Label, (TextView) row.getChildAt(0), item.text1);
            if (item.twoLines) {
                copyLabel(twoLines.secondLabel, (TextView) row.getChildAt(1), item.text2);
                ImageView image = (ImageView) row.getChildAt(2);
                copyPlace(twoLines.ImageView, image);
                ImageViewWrapper.show(image, item.bitmap, ImageViewWrapper.gravityOf(twoLines.ImageView.getObject()));
            }
            return row;
        }

        private static void copyLabel(LabelWrapper prototype, TextView view, CharSequence text) {
            TextView p = prototype.getObject();
            copyPlace(prototype, view);
            view.setTextColor(p.getTextColors());
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, p.getTextSize());
            view.setGravity(p.getGravity());
            view.setTypeface(p.getTypeface());
            view.setText(text);
        }

        /** Position and size as set on the prototype (a negative size fills the row). */
        private static void copyPlace(ViewWrapper<?> prototype, View view) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) prototype.getObject().getLayoutParams();
            view.setLayoutParams(new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
            Drawable background = prototype.getObject().getBackground();
            Drawable.ConstantState state = background == null ? null : background.getConstantState();
            view.setBackground(state == null ? null : state.newDrawable());
        }
    }
}
