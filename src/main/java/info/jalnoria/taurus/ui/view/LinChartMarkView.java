/*
 * A chart MarkerView that shows one fixed text, set once in the constructor, in the tvContent view
 * of the given layout.
 */
package info.jalnoria.taurus.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;

import info.jalnoria.taurus.R;

public class LinChartMarkView extends MarkerView {
    private TextView tvContent;
    private String content;
    public LinChartMarkView(Context context,int layoutResource,String content){//布局资源id和显示数据的对象
        super(context,layoutResource);
        this.content=content;
        // layoutResource must contain a TextView with id tvContent, or this lookup gives null and
        // setText fails.
        tvContent=findViewById(R.id.tvContent);
        tvContent.setText(content);
    }
}
