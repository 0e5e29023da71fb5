// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves: only the member
// that the project's binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class over one inflated layout. */
public interface ViewBinding {
  /** The outermost view of the bound layout. */
  @NonNull
  View getRoot();
}
