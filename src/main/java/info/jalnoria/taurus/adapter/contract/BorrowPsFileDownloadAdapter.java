/*
 * Binds one attachment row of a borrow-contract approval per AttachementsDTO, on the same path as
 * the pending-approval adapter. The full path decides whether the row is bound and serves as the
 * image URL. The suffix field picks the icon, and the original name gives the title. Preview and
 * download views are registered as child click views.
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
import info.jalnoria.taurus.entity.approve.BorrowContractDetailBean;

import java.util.List;

/**
 * - 描    述：借阅合同审批之附件（文件列表）
 */
public class BorrowPsFileDownloadAdapter extends BaseQuickAdapter<BorrowContractDetailBean.AttachementsDTO, BaseViewHolder> {
    public BorrowPsFileDownloadAdapter ( int layoutResId, List<BorrowContractDetailBean.AttachementsDTO> data ) {
        super ( layoutResId, data );
    }

    @Override
    protected void convert ( BaseViewHolder helper, BorrowContractDetailBean.AttachementsDTO item ) {
        // Without a full path the row only has its name cleared; the icon choice and click
        // registrations are skipped.
        if (TextUtils.isEmpty ( item.getFullPath () ) ||item.getFullPath ().length ()<=0){ helper.setText ( R.id.tv_psfile_download_name,"" ); return; }
        Context context=helper.getConvertView ().getContext();
        // The suffix field is read from after its first dot: ".docx" gives "docx", and a value
        // with no dot, such as "docx", is kept whole. getSuffix must be non-null here.
        String origin_suffix = item.getSuffix ().substring ( item.getSuffix ().indexOf (".") + 1);

        String title = "";
        // The title comes from the original name with its last extension removed. "scan.v1.png"
        // shows "scan.v1", and a name without a dot shows an empty name.
        if (!TextUtils.isEmpty ( item.getOriginName () ) && item.getOriginName ().length ()>0 && item.getOriginName ().contains ( "." ))title = item.getOriginName ().substring ( 0, item.getOriginName ().lastIndexOf ( "." ) );
        LogUtils.w(title+"."+origin_suffix);
        // The full path is loaded as the image URL directly, with no base prefix.
        String urlString = item.getFullPath ();

        helper.setText ( R.id.tv_psfile_download_name,title );
        ImageView img_psfile_download = helper.getView ( R.id.img_psfile_download );
        ImageView img_psfiledownload_click = helper.getView ( R.id.img_psfiledownload_click );
        TextView tv_contract_preview = helper.getView ( R.id.tv_contract_preview );
        // Clearing first stops a still-running thumbnail load for a previous row from overwriting
        // the icon chosen below.
        Glide.clear ( img_psfile_download );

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
            Glide.with ( context ).load ( urlString )
                    .placeholder(R.mipmap.img_placeholder_square)
                    .thumbnail(0.2f)
                    .dontAnimate().into ( img_psfile_download );
        }else {
            img_psfile_download.setImageResource ( R.mipmap.file );
        }
        // Both child views are registered on each bind so their clicks are delivered with this
        // row's position.
        helper.addOnClickListener ( R.id.tv_contract_preview );
        helper.addOnClickListener ( R.id.img_psfiledownload_click );
    }
}
