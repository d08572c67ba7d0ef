/*
 * Binds one row per file picked for upload: name and length as text, and an icon chosen by the
 * file's format, with image formats previewed from the local file path. Only the delete icon is
 * registered as a child click view.
 */
package info.jalnoria.taurus.adapter.contract;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.entity.contract.PsFileProperty;

import java.util.List;

public class PsFileChooseAdapter extends BaseQuickAdapter<PsFileProperty, BaseViewHolder> {
    public PsFileChooseAdapter ( int layoutResId, List<PsFileProperty> data ) {
        super ( layoutResId, data );
    }

    @Override
    protected void convert ( BaseViewHolder helper, PsFileProperty item ) {
        Context context=helper.getConvertView ().getContext ();
        helper.setText ( R.id.tv_psfile_name, item.getFileName () );
        helper.setText ( R.id.tv_psfile_length, item.getFileLength () );

        ImageView img_psfile=helper.getView ( R.id.img_psfile );//图片、文件标识
        ImageView img_psfile_delete=helper.getView ( R.id.img_psfile_delete );//删除

        // The format is compared exactly, so it has to be a bare lower-case extension: "PDF" or
        // ".pdf" gets the generic icon.
        String fileFormat = item.getFileFormat ();
        // Clears any load left on the recycled view so a preview from an earlier row cannot
        // replace the icon.
        Glide.clear ( img_psfile );
        if (TextUtils.equals("txt",fileFormat)){
            img_psfile.setImageResource ( R.mipmap.txt );
        }else if (TextUtils.equals("pdf",fileFormat)){
            img_psfile.setImageResource ( R.mipmap.pdf );
        }else if (TextUtils.equals("xlsx",fileFormat)||TextUtils.equals("xls",fileFormat)){
            img_psfile.setImageResource ( R.mipmap.excel );
        }else if (TextUtils.equals("docx",fileFormat)||TextUtils.equals("doc",fileFormat)){
            img_psfile.setImageResource ( R.mipmap.word );
        }else if (TextUtils.equals("pptx",fileFormat)||TextUtils.equals("ppt",fileFormat)){
            img_psfile.setImageResource ( R.mipmap.ppt );
        }else if (TextUtils.equals("jpeg",fileFormat)||TextUtils.equals("jpg",fileFormat)||TextUtils.equals("png",fileFormat)||TextUtils.equals("bmp",fileFormat)||TextUtils.equals("gif",fileFormat)){
            // Unlike the download adapters, the image is loaded from the local file path with a
            // cross-fade and no placeholder.
            Glide.with ( context ).load ( item.getFilePath () ).crossFade ().into ( img_psfile );
        }else {
            img_psfile.setImageResource ( R.mipmap.file );
        }

        helper.addOnClickListener ( R.id.img_psfile_delete );
    }
}
