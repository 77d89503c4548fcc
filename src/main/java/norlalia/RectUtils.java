package norlalia;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.coordinatorlayout.widget.h_2;

import java.util.Arrays;
import java.util.List;

import app.ui8.ImageRegion;

/** Helpers for rotated rectangles and their corner points. */
public abstract class RectUtils {

  /**
   * Get points of rectangle cornders
   *
   * @param rect the rotated rectangle
   * @return a list of points (start from left-top, go clockwise)
   */
  public static List cornerPoints(ImageRegion rect) {
    Point[] points = new Point[4];
    // zze is an angle in degrees. Corners rotate about the left-top point, with zzc along the
    // rotated x axis and zzd perpendicular to it. At 0 degrees the corners are (x,y), (x+zzc,y),
    // (x+zzc,y+zzd), (x,y+zzd).
    double angle = Math.toRadians(rect.zze);
    double sinA = Math.sin(angle);
    double cosA = Math.cos(angle);
    // Left top point
    points[0] = new Point(rect.zza, rect.zzb);
    // Top right point
    points[1] =
        new Point((int) (rect.zza + rect.zzc * cosA), (int) (rect.zzb + rect.zzc * sinA));
    // Bottom right point.
    points[2] =
        new Point(
            (int) (points[1].x - rect.zzd * sinA), (int) (points[1].y + rect.zzd * cosA));
    // Bottom left point.
    points[3] =
        new Point(
            points[0].x + points[2].x - points[1].x,
            points[0].y + points[2].y - points[1].y);

    // The list is fixed-size and backed by the array.
    return Arrays.asList(points);
  }

  /**
   * Return bounding box of all of the points.
   *
   * @param points points to calculate the bounding box.
   * @return the bounding box of all of the points.
   */
  public static Rect boundingBox(List<Point> points) {
    // An empty list yields Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE), an inverted box.
    int minX = Integer.MAX_VALUE;
    int minY = Integer.MAX_VALUE;
    int maxX = Integer.MIN_VALUE;
    int maxY = Integer.MIN_VALUE;
    for (Point p : points) {
      minX = Math.min(minX, p.x);
      maxX = Math.max(maxX, p.x);
      minY = Math.min(minY, p.y);
      maxY = Math.max(maxY, p.y);
    }
    return new Rect(minX, minY, maxX, maxY);
  }

  public static final h_2 FACTORY = new h_2(12);
}
