/*
 * Shows face search results in a RecyclerView, one row per CompareResult with the user name and a
 * face picture. onCreateViewHolder inflates a row and keeps its name and image views in the
 * holder, and onBindViewHolder fills them for one position. The picture comes from a file path
 * built from FaceServer's root and image directory plus the user name, and Glide loads it with the
 * context passed in. A null list gives zero items, so binding does not run on it.
 */
package info.jalnoria.taurus.widget.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.attendance.CompareResult;
import info.jalnoria.taurus.utils.FaceServer;

import java.io.File;
import java.util.List;

public class FaceSearchResultAdapter extends RecyclerView.Adapter<FaceSearchResultAdapter.CompareResultHolder> {
    private List<CompareResult> compareResultList;
    private LayoutInflater inflater;
    private Context mContext;

    public FaceSearchResultAdapter(List<CompareResult> compareResultList, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.compareResultList = compareResultList;
        this.mContext = context;
    }

    @Override
    public CompareResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row's root layout params from XML are not resolved
        // against the RecyclerView.
        View itemView = inflater.inflate(R.layout.recycler_item_search_result, null, false);
        CompareResultHolder holder = new CompareResultHolder(itemView);
        // The views are looked up once here and kept in the holder, so binding does not search the
        // view tree again on each scroll.
        holder.textView = itemView.findViewById(R.id.tv_item_name);
        holder.imageView = itemView.findViewById(R.id.iv_item_head_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(CompareResultHolder holder, int position) {
        if (compareResultList == null) {
            return;
        }
        // For user name "alice" the path is ROOT_PATH, SAVE_IMG_DIR and "alice.jpg", joined with
        // File.separator.
        File file = new File(FaceServer.ROOT_PATH + File.separator + FaceServer.SAVE_IMG_DIR +
                File.separator + compareResultList.get(position).getUserName() + ".jpg"); //保存的人脸注册图片文件
        // Glide loads the file asynchronously into the recycled image view.
        Glide.with(mContext).load(file).into(holder.imageView);
        holder.textView.setText(compareResultList.get(position).getUserName());
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from being called.
        return compareResultList == null ? 0 : compareResultList.size();
    }

    class CompareResultHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;

        CompareResultHolder(View itemView) {
            super(itemView);
        }
    }
}
