/*
 * Lets an animator drive an ImageView's image matrix: get snapshots the current matrix and set
 * installs each animated matrix on the view.
 */
package app.animation;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/** Property utility class for applying transformations to an {@link ImageView}. */
public final class ImageMatrixProperty extends Property<ImageView, Matrix> {

  public final Matrix tempMatrix = new Matrix();

  public ImageMatrixProperty() {
    super(Matrix.class, "imageMatrixProperty");
  }

  @Override
  public Matrix get(ImageView object) {
    // This copies into one reused matrix, so the next get overwrites it; a caller that keeps the
    // result must copy it first.
    tempMatrix.set(object.getImageMatrix());
    return tempMatrix;
  }

  @Override
  public void set(ImageView object, Matrix value) {
    object.setImageMatrix(value);
  }
}
