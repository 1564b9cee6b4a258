/*
 * Keeps a SparseList named items. b() throws what b1_2.j returns for the first value when the list
 * holds entries, and otherwise sets size to 0.
 */
package app.store;

import androidx.lifecycle.N_2;

import app.collection.SparseList;
import app.factory.StoreFactory;

import com.google.android.gms.internal.play_billing.b1_2;

public class ObjectPoolStore extends N_2 {
    public static final StoreFactory POOL_FACTORY = new StoreFactory(1);
    public final SparseList items = new SparseList();

    @Override
    public final void b() {
        SparseList pool = this.items;
        int count = pool.size;
        if (count > 0) {
            throw b1_2.j(pool.values[0]);
        }
        Object[] values = pool.values;
        for (int index = 0; index < count; index++) {
            values[index] = null;
        }
        pool.size = 0;
    }
}
