/*
 * Parses an MP4 stream as a state machine that repeated readSample calls drive. Atom headers are
 * read first. Container atoms are pushed on a stack with their absolute end positions, and the
 * kept leaf atoms are buffered whole and attached to the innermost open container. When the
 * CONTAINER_TYPE_1 container ends, processContainerEnd builds a RequestState for each usable
 * CONTAINER_TYPE_2 child, registers it with the ScanCallback2 output, and switches to sample
 * reading. Samples from all tracks are then written in file-offset order, with a skip or a seek
 * request when the next sample is not just ahead. init must be called before reading.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zziw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Extracts data from the MP4 container format.
 */
public final class Mp4Extractor implements Extractor, SeekMap {

  public static final ExtractorsFactory FACTORY = new ModuleProvider2();

  /**
   * Parser states.
   */
  private static final int STATE_READING_ATOM_HEADER = 0;
  private static final int STATE_READING_ATOM_PAYLOAD = 1;
  /**
   * Once this state is reached it stays until seek is called with position 0, which calls
   * resetState; processContainerEnd resets only states other than this one.
   */
  private static final int STATE_READING_SAMPLE = 2;

  // Brand that marks a QuickTime file.
  private static final int QT_BRAND = MathUtils2.fourCcToInt("qt  ");

  /**
   * Holds the 8-byte standard header plus an optional 8-byte extended size, so 16 bytes fit the
   * largest header.
   */
  private final CodedByteReader atomHeader = new CodedByteReader(16);
  /**
   * Open containers, innermost on top; each endPosition is an absolute input position that
   * processContainerEnd compares for equality.
   */
  private final Stack<ContainerAtom> containerAtoms = new Stack<>();

  private ScanCallback2 output;

  private int parserState;
  private int atomType;
  /**
   * Includes the header bytes; atomHeaderBytesRead is 8 or 16 once a header is read, and 0 means a
   * new header must be read.
   */
  private long atomSize;
  private int atomHeaderBytesRead;
  /**
   * Whole leaf atom including its 8-byte header for the kept leaf types; null means the payload is
   * skipped.
   */
  private CodedByteReader metadataBuffer;

  /**
   * Output bytes of the current sample already written, including inserted start codes, and bytes
   * left in the current NAL unit; both persist across calls and are zeroed only after a sample
   * ends or on seek.
   */
  private int sampleBytesRead;
  private int sampleBytesRemaining;

  /**
   * Null until the CONTAINER_TYPE_1 container has ended.
   */
  private RequestState[] tracks;
  private long durationUs;
  /**
   * True when the LEAF_TYPE_15 atom lists QT_BRAND; passed to metadata and track parsing.
   */
  private boolean encryptionFlag;

  @Override
  public boolean sniff(ExtractorBuffer input) throws IOException, InterruptedException {
    return Mp4Sniffer.sniff(input);
  }

  @Override
  public void init(ScanCallback2 output) {
    this.output = output;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  /**
   * For each track, takes the preceding sync sample, or the following one when none precedes, and
   * returns the smallest byte offset among them; e.g. offsets 5000 and 3200 give 3200, and no
   * usable sample gives Long.MAX_VALUE.
   */
  @Override
  public long getNearestSyncPosition(long us) {
    long nearestOffset = Long.MAX_VALUE;
    for (RequestState track : tracks) {
      ChunkIndex trackSampleTable = track.responseHandler;
      int sampleIndex = trackSampleTable.findPrecedingSyncFrame(us);
      if (sampleIndex == -1) {
        sampleIndex = trackSampleTable.findFollowingSyncFrame(us);
      }
      if (sampleIndex < 0 || sampleIndex >= trackSampleTable.size) {
        continue;
      }
      long offset = trackSampleTable.offsets[sampleIndex];
      if (offset < nearestOffset) {
        nearestOffset = offset;
      }
    }
    return nearestOffset;
  }

  /**
   * Pops every container atom that ends at the given position. When the root container ends,
   * the tracks are built from its children.
   */
  private void processContainerEnd(long endPosition) throws zziw {
    // Equal end positions let one atom close several nested containers at once; e.g. a leaf ending
    // at 900 also pops containers ending at 900.
    while (!containerAtoms.isEmpty() && containerAtoms.peek().endPosition == endPosition) {
      ContainerAtom container = containerAtoms.pop();
      if (container.type == Atom.CONTAINER_TYPE_1) {
        List<RequestState> streams = new ArrayList<>();
        GaplessInfo gaplessInfo = new GaplessInfo();
        TaggedValue udtaAtom = container.getLeafAtomOfType(Atom.LEAF_TYPE_16);
        ParcelableItemArray metadata = (udtaAtom != null) ? AtomParsers.parseMetadata(udtaAtom, encryptionFlag) : null;
        if (metadata != null) {
          gaplessInfo.parse(metadata);
        }
        // Starts far below any real value, so Math.max takes the first track's duration.
        long durationUs = -9223372036854775807L;
        long firstOffset = Long.MAX_VALUE;
        for (int i = 0; i < container.children.size(); i++) {
          ContainerAtom atom = container.children.get(i);
          if (atom.type == Atom.CONTAINER_TYPE_2) {
            SyncConfig track = AtomParsers.parseTrak(atom, container.getLeafAtomOfType(Atom.LEAF_TYPE_2), -9223372036854775807L, null, encryptionFlag);
            if (track != null) {
              ContainerAtom stblAtom = atom.getContainerOfType(Atom.CONTAINER_TYPE_3).getContainerOfType(Atom.CONTAINER_TYPE_4).getContainerOfType(Atom.CONTAINER_TYPE_5);
              ChunkIndex trackSampleTable = AtomParsers.parseStbl(track, stblAtom, gaplessInfo);
              // Tracks with no samples are dropped, but i still counts them, so the index passed
              // to output.resolve is the child's position.
              if (trackSampleTable.size == 0) {
                continue;
              }
              RequestState trackOutput = new RequestState(track, trackSampleTable, output.resolve(i, track.pageSize));
              // The largest sample size plus 30 bytes sets the minimum size in the track's format.
              int maxOutputSize = trackSampleTable.maxSize + 30;
              RetryPolicy2 futureFormatBuilder = track.policy
              .withMinSize(maxOutputSize);
              // Gapless values and metadata are added only for tracks whose pageSize is 1.
              if (track.pageSize == 1) {
                if (gaplessInfo.hasGapless()) {
                  futureFormatBuilder = futureFormatBuilder.withGapless(gaplessInfo.encoderDelay, gaplessInfo.encoderPadding);
                }
                if (metadata != null) {
                  futureFormatBuilder = futureFormatBuilder
                      .withMetadata(metadata);
                }
              }
              trackOutput.timeoutPolicy.init(futureFormatBuilder);
              durationUs = Math.max(durationUs, track.timeoutMillis);
              streams.add(trackOutput);
              long trackFirstOffset = trackSampleTable.offsets[0];
              if (trackFirstOffset < firstOffset) {
                firstOffset = trackFirstOffset;
              }
            }
          }
        }
        this.durationUs = durationUs;
        tracks = streams.toArray(new RequestState[streams.size()]);

        // tracks is set before the output gets this object as its SeekMap, so
        // getNearestSyncPosition can use it.
        output.onClear();
        output.onResult(this);

        // Any containers still open are discarded, and the parser moves on to samples.
        containerAtoms.clear();
        parserState = STATE_READING_SAMPLE;
      } else if (!containerAtoms.isEmpty()) {
        containerAtoms.peek().addChild(container);
      }
    }
    // Unless the root has just finished, the next atom header is read.
    if (parserState != STATE_READING_SAMPLE) {
      resetState();
    }
  }

  /**
   * Returns 0 after writing one sample, 1 when seekPosition holds where input must resume, and -1
   * at end of input or when every track is exhausted.
   */
  @Override
  public int readSample(ExtractorBuffer input, PositionHolder seekPosition)
      throws IOException, InterruptedException {
    while (true) {
      switch (parserState) {
        case STATE_READING_ATOM_HEADER:
          if (atomHeaderBytesRead == 0) {
            // Read the standard length atom header.
            if (!input.readFullyOrEnd(atomHeader.buffer, 0, 8, true)) {
              return -1;
            }
            atomHeaderBytesRead = 8;
            atomHeader.setPosition(0);
            atomSize = atomHeader.readLongBigEndian32();
            atomType = atomHeader.readInt();
          }

          if (atomSize == 1L) {
            // A size of 1 means the real size follows in the next 8 bytes.
            input.readFullyOrEnd(atomHeader.buffer, 8, 8, false);
            atomHeaderBytesRead += 8;
            // After the size and type were read the reader is at byte 8, so the 64-bit size comes
            // from bytes 8 to 15.
            atomSize = atomHeader.readPositiveLong();
          }
          // Sizes smaller than the header, including 0, fail here.
          Checks.checkState(atomSize >= atomHeaderBytesRead);

          if (atomType == Atom.CONTAINER_TYPE_1 || atomType == Atom.CONTAINER_TYPE_2 || atomType == Atom.CONTAINER_TYPE_3 || atomType == Atom.CONTAINER_TYPE_4 || atomType == Atom.CONTAINER_TYPE_5 || atomType == Atom.CONTAINER_TYPE_6) {
            // E.g. at position 108 after an 8-byte header with size 500, the container ends at 108
            // + 500 - 8 = 600.
            long endPosition = input.getPosition() + atomSize - atomHeaderBytesRead;
            containerAtoms.add(new ContainerAtom(atomType, endPosition));

            // An empty container closes at once; otherwise its children's headers are read next.
            if (atomSize == atomHeaderBytesRead) {
              processContainerEnd(endPosition);
            } else {
              resetState();
            }
          } else if (atomType == Atom.LEAF_TYPE_1 || atomType == Atom.LEAF_TYPE_2 || atomType == Atom.LEAF_TYPE_3 || atomType == Atom.LEAF_TYPE_4 || atomType == Atom.LEAF_TYPE_5 || atomType == Atom.LEAF_TYPE_6 || atomType == Atom.LEAF_TYPE_7 || atomType == Atom.LEAF_TYPE_8 || atomType == Atom.LEAF_TYPE_9 || atomType == Atom.LEAF_TYPE_10 || atomType == Atom.LEAF_TYPE_11 || atomType == Atom.LEAF_TYPE_12 || atomType == Atom.LEAF_TYPE_13 || atomType == Atom.LEAF_TYPE_14 || atomType == Atom.LEAF_TYPE_15 || atomType == Atom.LEAF_TYPE_16) {
            // Kept leaves must have 8-byte headers, fit an int-sized buffer and not run past their
            // container's end.
            Checks.checkState(atomHeaderBytesRead == 8);
            Checks.checkState(atomSize <= Integer.MAX_VALUE);
            if (!containerAtoms.isEmpty()) {
              Checks.checkState(input.getPosition() + atomSize - atomHeaderBytesRead
                  <= containerAtoms.peek().endPosition);
            }
            metadataBuffer = new CodedByteReader((int) atomSize);
            // The header is copied so the buffer holds the whole atom from offset 0.
            System.arraycopy(atomHeader.buffer, 0, metadataBuffer.buffer, 0, 8);
            parserState = STATE_READING_ATOM_PAYLOAD;
          } else {
            metadataBuffer = null;
            parserState = STATE_READING_ATOM_PAYLOAD;
          }
          break;
        case STATE_READING_ATOM_PAYLOAD:
          // The end is computed before reading, so processContainerEnd compares against the atom's
          // end even when a seek is requested.
          long atomPayloadSize = atomSize - atomHeaderBytesRead;
          long atomEndPosition = input.getPosition() + atomPayloadSize;
          boolean seekRequired = false;
          if (metadataBuffer != null) {
            input.readFullyOrEnd(metadataBuffer.buffer, atomHeaderBytesRead, (int) atomPayloadSize, false);
            if (atomType == Atom.LEAF_TYPE_15) {
              // The first brand is checked, then the brands after the 4-byte field that follows it.
              metadataBuffer.setPosition(8);
              boolean qtBrandFound = metadataBuffer.readInt() == QT_BRAND;
              if (!qtBrandFound) {
                metadataBuffer.skipBytes(4);
                while (metadataBuffer.remaining() > 0) {
                  if (metadataBuffer.readInt() == QT_BRAND) {
                    qtBrandFound = true;
                    break;
                  }
                }
              }
              // This leaf is not added to any container.
              encryptionFlag = qtBrandFound;
            } else if (!containerAtoms.isEmpty()) {
              containerAtoms.peek().addLeaf(new TaggedValue(atomType, metadataBuffer));
            }
          } else if (atomPayloadSize < 262144L) {
            input.skipFully((int) atomPayloadSize, false);
          } else {
            seekPosition.position = input.getPosition() + atomPayloadSize;
            seekRequired = true;
          }
          processContainerEnd(atomEndPosition);
          // If the root container has just finished, the seek is not returned and sample reading
          // starts at once, requesting its own seek if needed.
          if (seekRequired && parserState != STATE_READING_SAMPLE) {
            return 1;
          }
          break;
        // Picks the track whose next sample has the smallest file offset; e.g. next offsets 4000
        // and 2500 choose the second track. A track whose retryCount equals its size is exhausted.
        case STATE_READING_SAMPLE:
          int trackIndex = -1;
          long firstOffset = Long.MAX_VALUE;
          for (int i = 0; i < tracks.length; i++) {
            RequestState track = tracks[i];
            int sampleIndex = track.retryCount;
            ChunkIndex trackSampleTable = track.responseHandler;
            if (sampleIndex == trackSampleTable.size) {
              continue;
            }
            long trackOffset = trackSampleTable.offsets[sampleIndex];
            if (trackOffset < firstOffset) {
              trackIndex = i;
              firstOffset = trackOffset;
            }
          }
          if (trackIndex == -1) {
            return -1;
          }
          RequestState track = tracks[trackIndex];
          TrackExtractor trackOutput = track.timeoutPolicy;
          int sampleIndex = track.retryCount;
          ChunkIndex trackSampleTable = track.responseHandler;
          Checks.checkState(sampleIndex >= 0 && sampleIndex < trackSampleTable.size);
          long position = trackSampleTable.offsets[sampleIndex];
          int sampleSize = trackSampleTable.sizes[sampleIndex];
          // For these tracks the first 8 bytes of each sample are skipped and not written.
          if (track.requestConfig.maxAttempts == 1) {
            position += 8;
            sampleSize -= 8;
          }
          // E.g. a sample at 1000 with the input at 900 and nothing read gives a skip of 100; a
          // negative skip or one of 262144 bytes or more asks the caller to reposition to the
          // sample start.
          long skipAmount = position - input.getPosition() + sampleBytesRead;
          if (skipAmount < 0 || skipAmount >= 262144L) {
            seekPosition.position = position;
            return 1;
          }
          input.skipFully((int) skipAmount, false);
          // A flags value of 0 copies the sample bytes unchanged.
          if (track.requestConfig.flags == 0) {
            while (sampleBytesRead < sampleSize) {
              int thisBytesRead = trackOutput.read(input, sampleSize - sampleBytesRead, false);
              sampleBytesRead += thisBytesRead;
              sampleBytesRemaining -= thisBytesRead;
            }
          } else {
            byte[] nalPrefixData = nalPrefixScratch.buffer;
            nalPrefixData[0] = 0;
            nalPrefixData[1] = 0;
            nalPrefixData[2] = 0;
            // E.g. flags 2 reads a 2-byte length into bytes 2 and 3 of the scratch, whose first
            // bytes are zero, so readPositiveInt yields the length.
            int nalUnitLengthFieldLength = track.requestConfig.flags;
            int nalUnitLengthFieldLengthDiff = 4 - track.requestConfig.flags;
            // NAL units are length delimited, but the decoder requires start code delimited units.
            // Loop until we've written the sample to the track output, replacing length delimiters with
            // start codes as we encounter them.
            while (sampleBytesRead < sampleSize) {
              if (sampleBytesRemaining == 0) {
                // Read the NAL length so that we know where we find the next one.
                input.readFullyOrEnd(nalPrefixScratch.buffer, nalUnitLengthFieldLengthDiff, nalUnitLengthFieldLength, false);
                nalPrefixScratch.setPosition(0);
                sampleBytesRemaining = nalPrefixScratch.readPositiveInt();
                // Write a start code for the current NAL unit.
                nalLengthBuffer.buffer[0] = 0;
                nalLengthBuffer.buffer[1] = 0;
                nalLengthBuffer.buffer[2] = 0;
                nalLengthBuffer.buffer[3] = 1;
                nalLengthBuffer.setPosition(0);
                trackOutput.format(nalLengthBuffer, 4);
                sampleBytesRead += 4;
                // The 4-byte start code replaces a shorter length field, so sampleSize grows by
                // the difference; e.g. a 2-byte field adds 2.
                sampleSize += nalUnitLengthFieldLengthDiff;
                // Each NAL length must fit in what remains of the sample.
                Checks.checkState(sampleBytesRemaining >= 0
                    && sampleBytesRemaining <= sampleSize - sampleBytesRead);
              } else {
                // Write the payload of the NAL unit.
                int writtenBytes = trackOutput.read(input, sampleBytesRemaining, false);
                sampleBytesRead += writtenBytes;
                sampleBytesRemaining -= writtenBytes;
              }
            }
          }
          // The adjusted sampleSize is reported, matching the bytes written.
          trackOutput.sampleMetadata(trackSampleTable.timesUs[sampleIndex], trackSampleTable.flags[sampleIndex], sampleSize, 0, null);
          // Moves the track to its next sample and clears the per-sample counters for the next
          // call.
          track.retryCount++;
          sampleBytesRead = 0;
          sampleBytesRemaining = 0;
          return 0;
      }
    }
  }

  /**
   * Clears atom and sample progress. Position 0 restarts atom parsing; any other position keeps
   * the sample state and moves each track to its sync sample near timeUs.
   */
  @Override
  public void seek(long position, long timeUs) {
    containerAtoms.clear();
    atomHeaderBytesRead = 0;
    sampleBytesRead = 0;
    sampleBytesRemaining = 0;
    if (position == 0) {
      resetState();
    } else if (tracks != null) {
      for (RequestState track : tracks) {
        ChunkIndex trackSampleTable = track.responseHandler;
        int sampleIndex = trackSampleTable.findPrecedingSyncFrame(timeUs);
        if (sampleIndex == -1) {
          sampleIndex = trackSampleTable.findFollowingSyncFrame(timeUs);
        }
        // When no index is found, the track is set to its size and is treated as exhausted.
        if (sampleIndex < 0 || sampleIndex > trackSampleTable.size) {
          sampleIndex = trackSampleTable.size;
        }
        track.retryCount = sampleIndex;
      }
    }
  }

  /**
   * Resets the parser to its initial state.
   */
  private void resetState() {
    parserState = STATE_READING_ATOM_HEADER;
    atomHeaderBytesRead = 0;
  }

  /**
   * Bytes written to the track output in place of each NAL unit's length field.
   */
  private final CodedByteReader nalLengthBuffer = new CodedByteReader(NalConstants.LENGTH_BUFFER_SIZE);

  /**
   * Receives each NAL length field right-aligned in 4 bytes; its first three bytes are zeroed
   * before each rewritten sample.
   */
  private final CodedByteReader nalPrefixScratch = new CodedByteReader(4);
}
