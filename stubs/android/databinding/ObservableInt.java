package android.databinding;

/**
 * Stand-in for android.databinding.ObservableInt of the data binding runtime (not served): an int
 * holder that notifies its callbacks when its value changes.
 */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
