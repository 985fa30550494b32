package com.bratavio.core;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bratavio.platform.browser.Model.BrowserPolicyData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the browserPolicyData table, written as Room's compiler writes one.
 */
public final class BrowserPolicyDao_Impl implements BrowserPolicyDao {
    private final RoomDatabase __db;

    public BrowserPolicyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public LiveData<List<BrowserPolicyData>> getAllPolicies() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM browserPolicyData", 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"browserPolicyData"}, false, new Callable<List<BrowserPolicyData>>() {
            @Override
            public List<BrowserPolicyData> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _value = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _enabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                    final int _group = CursorUtil.getColumnIndexOrThrow(_cursor, "policyGroupID");
                    final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "policyId");
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "policyName");
                    final List<BrowserPolicyData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BrowserPolicyData _item = new BrowserPolicyData();
                        _item.setValue(_cursor.isNull(_value) ? null : _cursor.getString(_value));
                        _item.setEnabled(_cursor.getInt(_enabled));
                        _item.setPolicyGroupId(_cursor.isNull(_group) ? null : _cursor.getInt(_group));
                        _item.setPolicyStatus(_cursor.isNull(_status) ? null : _cursor.getInt(_status));
                        _item.setPolicyId(_cursor.isNull(_id) ? null : _cursor.getInt(_id));
                        _item.setPolicyName(_cursor.isNull(_name) ? null : _cursor.getString(_name));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public String getPolicyValue(int policyID) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM browserPolicyData WHERE policyId = ? LIMIT 1", 1);
        _statement.bindLong(1, policyID);
        return queryString(_statement);
    }

    @Override
    public String getPolicyName(Integer policyId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT policyName FROM browserPolicyData WHERE policyId = ? LIMIT 1", 1);
        if (policyId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, policyId);
        }
        return queryString(_statement);
    }

    private String queryString(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                return _cursor.getString(0);
            }
            return null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
