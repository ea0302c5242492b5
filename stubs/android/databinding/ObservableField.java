package android.databinding;

/**
 * Stand-in for android.databinding.ObservableField of the data binding runtime (not served): a
 * value holder that notifies its callbacks when set to another object.
 */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /**
     * Notifies only when the new value is another object than the held one.
     */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
