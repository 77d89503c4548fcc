package zallato.fun.myroute.feature.base;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.binding.c_2;
import app.progress.PlayerControlBinding;
import app.progress.ProgressIndicatorBinding;
import jp.co.toyota.myroute.R;
import p6.k;

/**
 * The binder mapper of the base feature module, which the app's mapper collects: the module's screens use view
 * bindings, so it maps only the progress bar and the bar header that the app's layouts include, and it depends on the library's mapper.
 */
public class DataBinderMapperImpl extends c_2 {
  @Override
  public List<c_2> a() {
    ArrayList<c_2> result = new ArrayList<c_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public k b(View view, int layoutId) {
    if (layoutId == R.layout.layout_progress_bar && "layout/layout_progress_bar_0".equals(view.getTag())) {
      return new ProgressIndicatorBinding(view);
    }
    if (layoutId == R.layout.layout_bar_header_common && "layout/layout_bar_header_common_0".equals(view.getTag())) {
      return new PlayerControlBinding(view);
    }
    return null;
  }

  @Override
  public k c(View[] views, int layoutId) {
    return null;
  }
}
