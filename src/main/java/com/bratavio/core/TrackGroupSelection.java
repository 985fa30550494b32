package com.bratavio.core;

import java.util.Arrays;

/**
 * A selection of one or more tracks from a track group.
 */
public class TrackGroupSelection {

  /** The selected track group. */
  protected final oc8 trackGroup;
  /** The number of selected tracks within the track group. Always greater than zero. */
  protected final int length;

  /** The indices of the selected tracks within {@link #trackGroup}, in the order of the sorted formats. */
  protected final int[] trackIndices;

  private final Session2[] formats;
  private int hashCodeCache;

  /**
   * @param trackGroup The track group.
   * @param tracks The indices of the selected tracks within the track group. Must not be
   *     null or empty. May be in any order.
   */
  public TrackGroupSelection(oc8 trackGroup, int... tracks) {
    // An empty track list is rejected.
    kf8.jjiiijliillliliil(tracks.length > 0);
    this.trackGroup = trackGroup;
    this.length = tracks.length;
    // Set the formats and sort them.
    formats = new Session2[length];
    for (int i = 0; i < tracks.length; i++) {
      formats[i] = trackGroup.ijijijljiijijliil(tracks[i]);
    }
    // Sorting makes the result independent of input order. The same tracks given in any order
    // yield equal trackIndices, so the selections compare equal.
    Arrays.sort(formats, new DescendingComparator(null));
    // Set the format indices in the same order.
    trackIndices = new int[length];
    for (int i = 0; i < length; i++) {
      // Each index is looked up again from its sorted format, so trackIndices follows the sorted
      // order.
      trackIndices[i] = trackGroup.jiijijliillliliil(formats[i]);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackGroupSelection other = (TrackGroupSelection) obj;
    // The track group is compared by identity, matching the identityHashCode used in hashCode.
    return trackGroup == other.trackGroup && Arrays.equals(trackIndices, other.trackIndices);
  }

  @Override
  public final int hashCode() {
    // Zero means not yet computed. A real hash of 0 is recomputed each call but stays the same.
    if (hashCodeCache == 0) {
      int result = System.identityHashCode(trackGroup);
      result = 31 * result + Arrays.hashCode(trackIndices);
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  /** Returns the {@link Session2} of the selected track at a given index in the selection. */
  public final Session2 getFormat(int index) {
    // index counts in sorted-format order, not the order passed to the constructor.
    return formats[index];
  }

  /** Returns the index in the track group of the first selected track. */
  public final int getTrackIndex(int index) {
    return trackIndices[0];
  }

  /** Returns the track group to which the selected tracks belong. */
  public final oc8 getTrackGroup() {
    return trackGroup;
  }

  /** Returns the number of selected tracks. */
  public final int length() {
    return trackIndices.length;
  }

}
