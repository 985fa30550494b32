/*
 * Combines the paths of the shape contents that come before it in a drawing list into one path,
 * according to a merge mode. apply takes those earlier contents out of the shared list and keeps
 * them nearest-first, so they reach the canvas only through this object. getPath rebuilds the
 * shared output path on each call, either by joining the paths together or by running a boolean
 * path operation.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class PathMerger2 implements Content2, ListIteratorVisitor {
  private final Path result = new Path();
  private final Path opsPath = new Path();
  private final Path opPath = new Path();
  private final List<Content2> contents = new ArrayList<>();

  private final String name;
  private final MergePaths mergePaths;

  public PathMerger2(MergePaths mergePaths) {
    name = mergePaths.getName();
    this.mergePaths = mergePaths;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void applyOp(Path.Op op) {
    // The first content is the base path; all later contents are combined with it using op.
    opsPath.reset();
    result.reset();

    // Walks from the farthest collected content down to index 1, because apply stored the contents
    // nearest-first; index 0 is handled separately below.
    for (int i = contents.size() - 1; i >= 1; i--) {
      Content2 content = contents.get(i);
      if (content instanceof GroupContent) {
        GroupContent contentGroup = (GroupContent) content;
        List<Content2> pathGroupContents = contentGroup.getPathContents();
        for (int j = pathGroupContents.size() - 1; j >= 0; j--) {
          Path path = pathGroupContents.get(j).getPath();
          // Transforms the child path in place with the group's transform before adding it.
          path.transform(contentGroup.getTransform());
          opsPath.addPath(path);
        }
      } else {
        opsPath.addPath(content.getPath());
      }
    }

    // At least one content must have been collected, or this get throws.
    Content2 firstContent = contents.get(0);
    if (firstContent instanceof GroupContent) {
      GroupContent contentGroup = (GroupContent) firstContent;
      List<Content2> pathGroupContents = contentGroup.getPathContents();
      for (int j = 0; j < pathGroupContents.size(); j++) {
        Path path = pathGroupContents.get(j).getPath();
        path.transform(contentGroup.getTransform());
        result.addPath(path);
      }
    } else {
      result.set(firstContent.getPath());
    }
    // Writes result op opsPath into opPath; for REVERSE_DIFFERENCE this leaves the other contents
    // minus the first content.
    opPath.op(result, opsPath, op);
  }

  private void mergeContents() {
    for (int i = 0; i < contents.size(); i++) {
      opPath.addPath(contents.get(i).getPath());
    }
  }

  @Override
  public Path getPath() {
    opPath.reset();

    // A hidden merge returns the empty path that was just reset above.
    if (mergePaths.isHidden()) {
      return opPath;
    }

    switch (mergePaths.getMode()) {
      case MERGE:
        // Plain concatenation with no boolean operation, so overlapping areas are kept as they
        // are.
        mergeContents();
        break;
      case ADD:
        applyOp(Path.Op.UNION);
        break;
      case SUBTRACT:
        applyOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        applyOp(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        applyOp(Path.Op.XOR);
        break;
    }

    return opPath;
  }

  @Override
  public void apply(ListIterator<ContentItem> contentsIterator) {
    // Moves the iterator back to this object; the empty loop body is enough because previous()
    // itself moves the cursor.
    while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
    }

    while (contentsIterator.hasPrevious()) {
      ContentItem prior = contentsIterator.previous();
      if (prior instanceof Content2) {
        contents.add((Content2) prior);
        // Once removed, the content is no longer drawn directly from the owning list, only through
        // this merger.
        contentsIterator.remove();
      }
    }
  }

  @Override
  public void resolve(List<ContentItem> greaterContents, List<ContentItem> lesserContents) {
    for (int i = 0; i < contents.size(); i++) {
      // Forwards resolution to each collected content, because they are no longer in the list
      // being resolved.
      contents.get(i).resolve(greaterContents, lesserContents);
    }
  }
}
