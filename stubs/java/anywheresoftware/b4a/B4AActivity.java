// Stand-in for the runtime's activity interface: an activity that collects its menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
