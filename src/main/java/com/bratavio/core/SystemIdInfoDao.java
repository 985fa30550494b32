package com.bratavio.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.work.impl.model.SystemIdInfo;

import java.util.List;

/**
 * Data Access Object for {@link SystemIdInfo}s.
 */
@Dao
public interface SystemIdInfoDao {

    /**
     * Returns a {@link List} of the distinct work IDs that have SystemIdInfo
     * attached to them.
     *
     * @return A list of the work IDs
     */
    @Query("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
    List<String> getAllWorkSpecIds();

    /**
     * Inserts a {@link SystemIdInfo} into the database.
     *
     * @param workSpecId The {@link SystemIdInfo} to insert
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SystemIdInfo workSpecId);

    /**
     * Removes a {@link SystemIdInfo} from the database.
     *
     * @param workSpecId The id for which the {@link SystemIdInfo} should be removed
     */
    @Query("DELETE FROM SystemIdInfo where work_spec_id=:workSpecId")
    void deleteByWorkSpecId(String workSpecId);

    /**
     * Gets the {@link SystemIdInfo}.
     *
     * @param workSpecId The id for which the {@link SystemIdInfo} should be fetched
     * @return The {@link SystemIdInfo}
     */
    @Query("SELECT * FROM SystemIdInfo WHERE work_spec_id=:workSpecId")
    SystemIdInfo getByWorkSpecId(String workSpecId);
}
