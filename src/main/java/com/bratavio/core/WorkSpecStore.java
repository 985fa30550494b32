/*
 * Access to WorkManager WorkSpec records: an enabled check, deletion by id, and varargs insertion.
 */
package com.bratavio.core;

import androidx.work.impl.model.WorkSpec;

public interface WorkSpecStore {

    boolean isEnabled();

    void deleteById(String id);

    void insert(WorkSpec... workSpecs);

}
