package unnamed;

import n.a.a.a.v0.b.c0;
import n.a.a.a.v0.b.i0;

/**
 * Both index 0 and index 1 return the held target cast to i0. Any other index throws.
 */
public final class TypeSupplier extends n.y.c.k implements n.y.b.a<c0> {
    public final int caseIndex;
    public final Object target;

    public TypeSupplier(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object b() {
        if (this.caseIndex != 0) {
            if (this.caseIndex != 1) {
                throw null;
            }
            return (i0) this.target;
        }
        return (i0) this.target;
    }
}
