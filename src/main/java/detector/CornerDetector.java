package detector;

import geometry.MathUtils;

import matrix.ByteBufferHelper;

import scanner.CopyLinkLambda;
import scanner.FfiConverterBase;

/**
 * <p>Detects a rectangle of set pixels by growing a search box outwards from a start point
 * until no edge of the box touches a set pixel any more.</p>
 */
public final class CornerDetector {
  public final ByteBufferHelper matrix;
  public final int height;
  public final int width;
  public final int left; // inclusive
  public final int right; // inclusive
  public final int top; // inclusive
  public final int bottom; // inclusive

  /**
   * @param matrix byte matrix to detect rectangle in
   * @param initSize initial size of search area
   * @param x start X position
   * @param y start Y position
   * @throws FfiConverterBase if the initial search area does not lie inside the matrix
   */
  public CornerDetector(ByteBufferHelper matrix, int initSize, int x, int y) throws FfiConverterBase {
    this.matrix = matrix;
    height = matrix.height;
    width = matrix.width;
    // Odd and even sizes give the same box: 10 or 11 both give halfSize 5, so x = 50 spans 45..55,
    // 11 pixels wide.
    int halfSize = initSize / 2;
    left = x - halfSize;
    right = x + halfSize;
    top = y - halfSize;
    bottom = y + halfSize;
    // All four bounds are inclusive, so bottom must stay below height and right below width.
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw FfiConverterBase.getInstance();
    }
  }

  /**
   * Starts with a search area of size 10 at the centre of the matrix.
   *
   * @param matrix matrix to detect rectangle in
   * @throws FfiConverterBase if the initial search area does not lie inside the matrix
   */
  public CornerDetector(ByteBufferHelper matrix) throws FfiConverterBase {
    // Integer division puts the start at the lower middle pixel when a dimension is even.
    this(matrix, 10, matrix.width / 2, matrix.height / 2);
  }

  /**
   * Both ends are inclusive. A horizontal scan walks row fixedVal, a vertical one walks column
   * fixedVal; the first set pixel ends it.
   */
  public final boolean scanLine(int startPos, int endPos, int fixedVal, boolean horizontal) {
    if (horizontal) {
      for (int x = startPos; x <= endPos; x++) {
        if (matrix.get(x, fixedVal)) {
          return true;
        }
      }
    } else {
      for (int y = startPos; y <= endPos; y++) {
        if (matrix.get(fixedVal, y)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * @return an array containing the corners of the quadrilateral, in order of: top-left, bottom-left, top-right, bottom-right
   * @throws FfiConverterBase if corners cannot be found
   */
  public final CopyLinkLambda[] findCorners() throws FfiConverterBase {
    int l = left;
    int r = right;
    int t = top;
    int b = bottom;
    boolean fail = false;
    boolean expanded = true;
    boolean expandRight = false;
    boolean expandBottom = false;
    boolean expandLeft = false;
    boolean expandTop = false;
    // Growing one side lengthens the lines the other sides scan, so passes repeat until a whole
    // pass grows nothing.
    while (expanded) {
      expanded = false;
      // Check if we have an edge of black pixels to the right
      boolean hitEdge = true;
      // Until a side first meets a set pixel it keeps moving outwards over empty lines; after that
      // it stops at the first empty line.
      while ((hitEdge || !expandRight) && (r < width)) {
        hitEdge = scanLine(t, b, r, false);
        if (hitEdge) {
          r++;
          expandRight = true;
          expanded = true;
        } else {
          if (!expandRight) {
            r++;
          }
        }
      }
      // Reaching the matrix border means the region is not enclosed, so the whole search fails.
      if (r >= width) {
        fail = true;
        break;
      }
      // Check if we have an edge of black pixels on the bottom
      hitEdge = true;
      while ((hitEdge || !expandBottom) && (b < height)) {
        hitEdge = scanLine(l, r, b, true);
        if (hitEdge) {
          b++;
          expandBottom = true;
          expanded = true;
        } else {
          if (!expandBottom) {
            b++;
          }
        }
      }
      if (b >= height) {
        fail = true;
        break;
      }
      // Check if we have an edge of black pixels on the left
      hitEdge = true;
      while ((hitEdge || !expandLeft) && (l >= 0)) {
        hitEdge = scanLine(t, b, l, false);
        if (hitEdge) {
          l--;
          expandLeft = true;
          expanded = true;
        } else {
          if (!expandLeft) {
            l--;
          }
        }
      }
      if (l < 0) {
        fail = true;
        break;
      }
      // Check if we have an edge of black pixels on the top
      hitEdge = true;
      while ((hitEdge || !expandTop) && (t >= 0)) {
        hitEdge = scanLine(l, r, t, true);
        if (hitEdge) {
          t--;
          expandTop = true;
          expanded = true;
        } else {
          if (!expandTop) {
            t--;
          }
        }
      }
      if (t < 0) {
        fail = true;
        break;
      }
    }
    if (fail) {
      throw FfiConverterBase.getInstance();
    }
    // The box width bounds the diagonal search for all four corners.
    int maxSize = r - l;
    CopyLinkLambda bottomLeft = null;
    for (int i = 1; i < maxSize; i++) {
      // Each step cuts off the corner with a diagonal i pixels long on each axis, moving inwards
      // until it touches a set pixel.
      bottomLeft = findPoint(l, b - i, l + i, b);
      if (bottomLeft != null) {
        break;
      }
    }
    if (bottomLeft == null) {
      throw FfiConverterBase.getInstance();
    }
    CopyLinkLambda topLeft = null;
    for (int i = 1; i < maxSize; i++) {
      topLeft = findPoint(l, t + i, l + i, t);
      if (topLeft != null) {
        break;
      }
    }
    if (topLeft == null) {
      throw FfiConverterBase.getInstance();
    }
    CopyLinkLambda topRight = null;
    for (int i = 1; i < maxSize; i++) {
      topRight = findPoint(r, t + i, r - i, t);
      if (topRight != null) {
        break;
      }
    }
    if (topRight == null) {
      throw FfiConverterBase.getInstance();
    }
    CopyLinkLambda bottomRight = null;
    for (int i = 1; i < maxSize; i++) {
      bottomRight = findPoint(r, b - i, r - i, b);
      if (bottomRight != null) {
        break;
      }
    }
    if (bottomRight == null) {
      throw FfiConverterBase.getInstance();
    }

    // Each corner is moved by one pixel; the directions depend on which half of the matrix
    // the bottom-right corner lies in.
    float br = bottomRight.x;
    float bl = bottomLeft.x;
    float tr = topRight.x;
    float tl = topLeft.x;
    float bry = bottomRight.y;
    float bly = bottomLeft.y;
    float tryp = topRight.y;
    float tly = topLeft.y;
    // With width 100 the split is at x = 50.0.
    if (br < width / 2.0f) {
      // Order matches the documented one: top-left, bottom-left, top-right, bottom-right.
      return
        new CopyLinkLambda[] {
          new CopyLinkLambda(tl - 1, tly + 1),
          new CopyLinkLambda(bl + 1, bly + 1),
          new CopyLinkLambda(tr - 1, tryp - 1),
          new CopyLinkLambda(br + 1, bry - 1),
      };
    } else {
      return
        new CopyLinkLambda[] {
          new CopyLinkLambda(tl + 1, tly + 1),
          new CopyLinkLambda(bl + 1, bly - 1),
          new CopyLinkLambda(tr - 1, tryp + 1),
          new CopyLinkLambda(br - 1, bry - 1),
        };
    }
  }

  /**
   * Walks the segment from (fromX, fromY) towards (toX, toY) and returns the first set pixel on it.
   *
   * @return the first set pixel, or null if there is none
   */
  public final CopyLinkLambda findPoint(
      float fromX,
      float fromY,
      float toX,
      float toY) {

    // The step count is the rounded length, and the end point itself is never sampled. From (10,
    // 20) to (13, 24) the length is 5, so dx = 0.6, dy = 0.8 and i runs 0..4. A length rounding to
    // 0 returns null.
    int diS = MathUtils.round(MathUtils.distance(fromX, fromY, toX, toY));
    float steps = diS;
    float dx = (toX - fromX) / steps;
    float dy = (toY - fromY) / steps;

    for (int i = 0; i < diS; i++) {
      int x = MathUtils.round(i * dx + fromX);
      int y = MathUtils.round(i * dy + fromY);
      if (this.matrix.get(x, y)) {
        return new CopyLinkLambda(x, y);
      }
    }
    return null;
  }

}
