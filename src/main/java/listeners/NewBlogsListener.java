/*
 * One required callback that receives a list of blog data models.
 */
package listeners;

import com.tornevo.core.model.NewBlogsDataModel;
import d3.CommonListener;
import java.util.List;

public interface NewBlogsListener extends CommonListener {
    void showBlogs(List<NewBlogsDataModel> blogs);
}
