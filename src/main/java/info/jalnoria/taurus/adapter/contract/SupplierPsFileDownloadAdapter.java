/*
 * Binds the qualification certificate rows of a supplier contract. Each row shows the file's name
 * without its extension and an icon chosen from the suffix. Taps on its preview text and its
 * download image go to the adapter's child-click listener. Image files get a thumbnail loaded from
 * the full path, other known types get a fixed icon, and unknown types get a generic one.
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
import info.jalnoria.taurus.entity.approve.SupplierContractDetailBean;

import java.util.List;

public class SupplierPsFileDownloadAdapter extends BaseQuickAdapter<SupplierContractDetailBean.QualificationCertsDTO, BaseViewHolder> {

    public SupplierPsFileDownloadAdapter(int layoutResId, List<SupplierContractDetailBean.QualificationCertsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierContractDetailBean.QualificationCertsDTO item) {

        // Rows with an empty full path get an empty name, no icon and no click listener.
        if (TextUtils.isEmpty(item.getFullPath()) || item.getFullPath().length() <= 0) {
            helper.setText(R.id.tv_psfile_download_name, "");
            // Clearing Glide first cancels any load started for a recycled row, so an old image
            // cannot arrive in this empty row later.
            Glide.clear(helper.<ImageView>getView(R.id.img_psfile_download));
            helper.setImageDrawable(R.id.img_psfile_download, null);
            helper.getView(R.id.tv_contract_preview).setOnClickListener(null);
            helper.getView(R.id.img_psfiledownload_click).setOnClickListener(null);
        } else {

            Context context = helper.getConvertView().getContext();

            // The type is the text after the first dot of the suffix: ".pdf" and "pdf" both give
            // "pdf", while ".tar.gz" gives "tar.gz" and so gets the generic file icon.
            String typeStr = item.getSuffix().substring(item.getSuffix().indexOf(".") + 1);
            //不带后缀名的文件名
            String originName = item.getOriginName();

            String finalFileName = "";
            // The shown name drops only the last extension, so "a.b.pdf" becomes "a.b". A name
            // without a dot leaves finalFileName empty, and then the name is empty.
            if (!TextUtils.isEmpty(originName) && originName.length() > 0 && originName.contains(".")) {
                finalFileName = originName.substring(0, originName.lastIndexOf("."));
            }
            LogUtils.w(finalFileName + "." + typeStr);

            String path = item.getFullPath();

            helper.setText(R.id.tv_psfile_download_name, finalFileName);
            ImageView img = helper.getView(R.id.img_psfile_download);
            // This is cleared before either branch below sets the icon, so an image load still
            // pending from this view's previous item cannot replace a fixed icon.
            Glide.clear(img);
            ImageView imgPlay = helper.getView(R.id.img_psfiledownload_click);
            TextView textView = helper.getView(R.id.tv_contract_preview);

            // Matching is exact and case-sensitive, so "PDF" or "JPG" fall through to the generic
            // file icon.
            if (TextUtils.equals("txt", typeStr)) {
                img.setImageResource(R.mipmap.txt);
            } else if (TextUtils.equals("pdf", typeStr)) {
                img.setImageResource(R.mipmap.pdf);
            } else if (TextUtils.equals("xlsx", typeStr) || TextUtils.equals("xls", typeStr)) {
                img.setImageResource(R.mipmap.excel);
            } else if (TextUtils.equals("docx", typeStr) || TextUtils.equals("doc", typeStr)) {
                img.setImageResource(R.mipmap.word);
            } else if (TextUtils.equals("pptx", typeStr) || TextUtils.equals("ppt", typeStr)) {
                img.setImageResource(R.mipmap.ppt);
            } else if (TextUtils.equals("jpeg", typeStr) || TextUtils.equals("jpg", typeStr) || TextUtils.equals("png", typeStr) || TextUtils.equals("bmp", typeStr) || TextUtils.equals("gif", typeStr)) {
                // The 0.2 thumbnail shows a version at a fifth of the target size first, and
                // dontAnimate skips the crossfade when the full image replaces the placeholder.
                Glide.with(context)
                        .load(path)
                        .placeholder(R.mipmap.img_placeholder_square)
                        .thumbnail(0.2F)
                        .dontAnimate()
                        .into(img);
            } else {
                img.setImageResource(R.mipmap.file);
            }

            // Registering both views here restores the child clicks that the empty-path branch
            // removes when a row is recycled.
            helper.addOnClickListener(R.id.tv_contract_preview);
            helper.addOnClickListener(R.id.img_psfiledownload_click);
        }


    }
}
