package com.bratavio.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.work.impl.model.WorkTag;

import java.util.List;

/**
 *
 * This class represents a Data Access Object (DAO) for getting 'tag' based information.
 *
 */

@Dao
public interface WorkTagDao {

    /**
     * Inserts a tag into the database.  If a tag has already been inserted with the same tag, the
     * insertion will be ignored.
     *  @param workTag The {@link WorkTag} to insert
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(WorkTag workTag);

    /**
     * Gets the tags associated with a particular {@link androidx.work.impl.model.WorkSpec}.
     *
     * @param id The id of the {@link androidx.work.impl.model.WorkSpec}
     * @return A list of tags associated with the {@link androidx.work.impl.model.WorkSpec}
     */
    @Query("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=:id")
    List<String> getTagsByWorkSpecId(String id);
}
