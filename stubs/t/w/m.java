// Shrunk name for androidx.room.RoomSQLiteQuery (private constructor there): holds a real pooled query; e(sql, n) is acquire, h(i, v) is bindLong.
package t.w;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class m implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private m(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static m e(String sql, int argumentCount) {
        return new m(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void h(int index, long value) {
        this.query.bindLong(index, value);
    }

    @Override
    public String getSql() {
        return this.query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        this.query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return this.query.getArgCount();
    }
}
