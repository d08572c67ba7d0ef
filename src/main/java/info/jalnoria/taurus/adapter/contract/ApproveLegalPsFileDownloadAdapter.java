/*
 * Binds one attachment row per stored file name. The name minus its last extension goes to the
 * name view. The extension picks a type icon or, for image types, a thumbnail fetched from
 * Constants.imgbase + "/upload/contract/" + name. The preview text and download icon are
 * registered as child click views for the host to handle.
 */
package info.jalnoria.taurus.adapter.contract;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hui.util.log.LogUtils;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.constants.Constants;

import java.util.List;

/**
 * - 描    述：审批附件（与合同附件一致）
 */
public class ApproveLegalPsFileDownloadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ApproveLegalPsFileDownloadAdapter ( int layoutResId, List<String> data ) {
        super ( layoutResId, data );
    }

    @Override
    protected void convert ( BaseViewHolder helper, String item ) {
        // A null or empty name clears the name view and returns before any other view is touched.
        if (TextUtils.isEmpty ( item ) ||item.length ()<=0){helper.setText ( R.id.tv_psfile_download_name,"" );return;}
        Context context=helper.getConvertView ().getContext ();
        // lastIndexOf returns -1 when there is no dot, so the whole name becomes the suffix:
        // "readme" yields suffix "readme" and the generic file icon.
        String origin_suffix = item.substring ( item.lastIndexOf (".") + 1);

        String title = "";
        // The title is everything before the last dot, e.g. "a.b.pdf" gives "a.b". With no dot it
        // stays empty and the name view is cleared.
        if (!TextUtils.isEmpty ( item ) && item.length ()>0 && item.contains ( "." ))title = item.substring ( 0, item.lastIndexOf ( "." ) );
        LogUtils.w(title+"."+origin_suffix);
        String urlString = Constants.imgbase + "/upload/contract/" + item;

        helper.setText ( R.id.tv_psfile_download_name,title );
        ImageView img_psfile_download = helper.getView ( R.id.img_psfile_download );
        ImageView img_psfiledownload_click = helper.getView ( R.id.img_psfiledownload_click );
        TextView tv_contract_preview = helper.getView ( R.id.tv_contract_preview );

        // Cancels any image load still pending on this recycled view, so a thumbnail from an
        // earlier row cannot land over the icon set below.
        Glide.clear ( img_psfile_download );
        // Suffix matching is exact and case-sensitive, so "PDF" or "JPG" falls through to the
        // generic file icon.
        if (TextUtils.equals("txt",origin_suffix)){
            img_psfile_download.setImageResource ( R.mipmap.txt );
        }else if (TextUtils.equals("pdf",origin_suffix)){
            img_psfile_download.setImageResource ( R.mipmap.pdf );
        }else if (TextUtils.equals("xlsx",origin_suffix)||TextUtils.equals("xls",origin_suffix)){
            img_psfile_download.setImageResource ( R.mipmap.excel );
        }else if (TextUtils.equals("docx",origin_suffix)||TextUtils.equals("doc",origin_suffix)){
            img_psfile_download.setImageResource ( R.mipmap.word );
        }else if (TextUtils.equals("pptx",origin_suffix)||TextUtils.equals("ppt",origin_suffix)){
            img_psfile_download.setImageResource ( R.mipmap.ppt );
        }else if (TextUtils.equals("jpeg",origin_suffix)||TextUtils.equals("jpg",origin_suffix)||TextUtils.equals("png",origin_suffix)||TextUtils.equals("bmp",origin_suffix)||TextUtils.equals("gif",origin_suffix)){
            // Image types load the remote file itself, showing a placeholder until a thumbnail at
            // 20% size and then the full image arrive.
            Glide.with ( context ).load ( urlString )
                    .placeholder(R.mipmap.img_placeholder_square)
                    .thumbnail(0.2f)
                    .dontAnimate().into ( img_psfile_download );
        }else {
            img_psfile_download.setImageResource ( R.mipmap.file );
        }
        // Registering both child views on every bind means their clicks reach the adapter's child
        // click listener with this row's position.
        helper.addOnClickListener ( R.id.tv_contract_preview );
        helper.addOnClickListener ( R.id.img_psfiledownload_click );
    }
}
