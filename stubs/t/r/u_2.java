// Shrunk name for androidx.lifecycle.MutableLiveData: j is postValue, l is setValue, d() is getValue.
package t.r;

import androidx.lifecycle.MutableLiveData;

public class u_2<T> extends MutableLiveData<T> {
    public void j(T value) {
        postValue(value);
    }

    public void l(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
