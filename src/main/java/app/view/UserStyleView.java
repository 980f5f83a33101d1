/*
 * View contract for a user style list; it receives the list items with a boolean first flag, and a
 * style count.
 */
package app.view;

import com.renvatra.base.base.BaseIView;
import com.renvatra.fancy.bean.UserStyleListItem;

import java.util.List;

/**
 * 模型风格列表
 */
public interface UserStyleView extends BaseIView {
    void showStyleList(boolean first,List<UserStyleListItem> list);

    void showStyleCount(int count);
}
