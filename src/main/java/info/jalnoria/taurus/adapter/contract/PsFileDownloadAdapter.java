/*
 * Binds one row per stored attachment path, where the path may include folders. The last segment
 * gives the shown name, and the text after the last dot gives the icon. Image types load a preview
 * from Constants.imgbase + "/upload/contract/" + path. Every icon, including the fixed ones, goes
 * through Glide, and the preview text and download icon are registered as child click views.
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
 * - 描    述：显示可下载的附件文件列表
 */
public class PsFileDownloadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PsFileDownloadAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null or empty path returns before any view is set or any click view registered,
        // leaving the row as it was bound before.
        if (TextUtils.isEmpty(item) || item.length() <= 0) return;
        Context context = helper.getConvertView().getContext();

        //获取后缀名
        String origin_suffix = "";
        // The dot is searched across the whole path, not only the last segment: "docs.v1/readme"
        // gives suffix "v1/readme", which matches no type and shows the generic icon.
        if (item.contains(".")) {
            origin_suffix = item.substring(item.lastIndexOf(".") + 1, item.length());
        }
        //获取文件名
        String title = "";
        //1.先获取文件名（有后缀）
        String fileNameWithoutXiegang = item.substring(item.lastIndexOf("/") + 1, item.length());
        //2.获取文件名（无后缀）
        if (!TextUtils.isEmpty(fileNameWithoutXiegang) && fileNameWithoutXiegang.length() > 0 && fileNameWithoutXiegang.contains("."))
            title = fileNameWithoutXiegang.substring(0, fileNameWithoutXiegang.lastIndexOf("."));


        // Here the title is the last path segment without its final extension, e.g. "docs/a.b.pdf"
        // gives "a.b". A segment with no dot leaves the title empty and the name view shows the
        // whole segment.
        LogUtils.w(title + "." + origin_suffix);
        // The whole path, folders included, is appended after the upload folder: "docs/a.pdf"
        // becomes imgbase + "/upload/contract/docs/a.pdf".
        String urlString = Constants.imgbase + "/upload/contract/" + item;

        if (!TextUtils.isEmpty(title))
            helper.setText(R.id.tv_psfile_download_name, title);
        else
            helper.setText(R.id.tv_psfile_download_name, fileNameWithoutXiegang);
        ImageView img_psfile_download = helper.getView(R.id.img_psfile_download);
        ImageView img_psfiledownload_click = helper.getView(R.id.img_psfiledownload_click);
        TextView tv_contract_preview = helper.getView(R.id.tv_contract_preview);

        // Fixed icons are also loaded through Glide rather than set directly, so each new into()
        // call replaces any earlier request on this view and no separate clear is needed.
        if (TextUtils.equals("txt", origin_suffix)) {
            Glide.with(context).load(R.mipmap.txt).into(img_psfile_download);
        } else if (TextUtils.equals("pdf", origin_suffix)) {
            Glide.with(context).load(R.mipmap.pdf).into(img_psfile_download);
        } else if (TextUtils.equals("xlsx", origin_suffix) || TextUtils.equals("xls", origin_suffix)) {
            Glide.with(context).load(R.mipmap.excel).into(img_psfile_download);
        } else if (TextUtils.equals("docx", origin_suffix) || TextUtils.equals("doc", origin_suffix)) {
            Glide.with(context).load(R.mipmap.word).into(img_psfile_download);
        } else if (TextUtils.equals("pptx", origin_suffix) || TextUtils.equals("ppt", origin_suffix)) {
            Glide.with(context).load(R.mipmap.ppt).into(img_psfile_download);
        } else if (TextUtils.equals("jpeg", origin_suffix) || TextUtils.equals("jpg", origin_suffix) || TextUtils.equals("png", origin_suffix) || TextUtils.equals("bmp", origin_suffix) || TextUtils.equals("gif", origin_suffix)) {
            Glide.with(context).load(urlString)
                    .placeholder(R.mipmap.img_placeholder_square)
                    .thumbnail(0.2f)
                    .dontAnimate().into(img_psfile_download);
        } else {
            Glide.with(context).load(R.mipmap.file).into(img_psfile_download);
        }
        // Both child views are registered after the icon so a click reports this row's position to
        // the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_contract_preview);
        helper.addOnClickListener(R.id.img_psfiledownload_click);
    }
}
