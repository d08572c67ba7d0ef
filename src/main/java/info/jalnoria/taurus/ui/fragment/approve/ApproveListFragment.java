/*
 * Shows one list of approval tasks: the pending list when the "type" argument is 1, and the
 * processed list otherwise. The list is filtered by a process type held in status_type and, for
 * the processed list only, by an audit result held in result_type. initData fills a horizontal tab
 * strip with process types from the server, then fetches the result types and loads the list. Tab
 * taps, the filter dialog, the search box and the reload button change the filters and load again
 * through getNetData or the sign-report loaders. Each loader refills the shared dataList behind
 * mAdapter and sets the LoadingLayout state, and a non-empty reply is dropped unless its captured
 * loadSeq still matches. Row taps open a detail screen chosen by taskStatus and processCode, and a
 * row button either signs for a task or downloads and opens its Excel report.
 */
package info.jalnoria.taurus.ui.fragment.approve;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.hui.util.log.LogUtils;
import com.vondear.rxtools.RxNetUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import info.jalnoria.taurus.R;
import info.jalnoria.taurus.adapter.approve.ApproveListAdapter;
import info.jalnoria.taurus.adapter.approve.ApproveTypeAdapter;
import info.jalnoria.taurus.adapter.approve.pupApproveAdapter;
import info.jalnoria.taurus.constants.Constants;
import info.jalnoria.taurus.entity.approve.ApproveListEntity;
import info.jalnoria.taurus.entity.approve.ProcessTypes;
import info.jalnoria.taurus.entity.approve.pupApproveItem;
import info.jalnoria.taurus.ui.activity.approve.ApproveBorrowStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveComplainStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveContractStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveExternalizationStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveLeaveStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveLegalAffairsActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveMeterChageActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveNoticeStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApprovePurchaseStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveReissueCardActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveResignStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveSignStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveStockInOutStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveSupplierStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveTodoStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveTravelStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveUnBindStatusActivity;
import info.jalnoria.taurus.ui.activity.approve.ApproveVersionUpdateActivity;
import info.jalnoria.taurus.ui.activity.overtime.ApproveOvertimeStatusActivity;
import info.jalnoria.taurus.ui.activity.unbind.UnbindDetilStatusActivity;
import info.jalnoria.taurus.ui.base.BaseFragment;
import info.jalnoria.taurus.utils.SPUtils;
import info.jalnoria.taurus.utils.SoftInputManagerUtil;
import info.jalnoria.taurus.utils.VerificateFailedUtil;
import info.jalnoria.taurus.widget.mydialog.ChoseApproveDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements ChoseApproveDialog.ClickListener so that the filter dialog opened by the
 * approve_check button can report the chosen process type and result back through
 * onClick(ArrayList, ArrayList).
 */
public class ApproveListFragment extends BaseFragment implements ChoseApproveDialog.ClickListener {

  /**
   * Read from the "type" argument, with 1 as the default. A value of 1 selects the pending
   * loaders, the "nothing pending" empty text and the operateFlg check on row taps. Any other
   * value selects the processed loaders, shows the result filter in the popup and sends auditRes.
   */
  private int TYPE;
  /**
   * Read from the "ApproveCheckType" argument. initData maps it once to the starting status_type,
   * and most detail screens receive it unchanged when a row is tapped.
   */
  private String approveCheckType;

  @BindView(R.id.loadingLayout)
  LoadingLayout mLoadingLayout;
  @BindView(R.id.recyclerView_approve)
  RecyclerView mRecyclerView;
  @BindView(R.id.searchView_approve)
  SearchView mSearchView;
  @BindView(R.id.approve_fragment_ll)
  LinearLayout mLayoutll;
  @BindView(R.id.ll_search)
  LinearLayout mLLSearch;
  @BindView(R.id.approve_type_top_list)
  RecyclerView mTypeTopRv;
  @BindView(R.id.approve_ll_subTab)
  LinearLayout mLLSubTab;

  /**
   * Set in initSearchView. hideInputManager does nothing with the keyboard while this is still
   * null.
   */
  private InputMethodManager mImm;
  /**
   * Created in initRecyclerView over dataList itself, so the loaders change rows by mutating
   * dataList and calling notifyDataSetChanged instead of handing the adapter a new list.
   */
  private ApproveListAdapter mAdapter;
  private ApproveListFragment fragment;
  /**
   * Drives the horizontal tab strip. It is built over the pupList list, so getprocessTypes refills
   * that list in place rather than replacing it.
   */
  private ApproveTypeAdapter approveTypeAdapter;
  /**
   * Only the latest dialog is kept. A new tap on the filter button dismisses the previous dialog
   * before it creates another.
   */
  private ChoseApproveDialog choseApproveDialog;

  /**
   * Rows shown by mAdapter. The click listeners read them by adapter position, so a tap's position
   * always indexes this list as it is at the moment of the tap.
   */
  private List<ApproveListEntity> dataList = new ArrayList<ApproveListEntity>(15);
  /**
   * Process types parsed from get_processtype. The filter button opens the dialog only once this
   * list holds at least one entry.
   */
  private List<ProcessTypes> typesDatas = new ArrayList<ProcessTypes>(15);
  /**
   * The current process-type filter, sent to every loader as "type". An empty value asks for all
   * types and makes the approval loaders append sign reports after their own rows. The value
   * "signReport" routes loading to the sign-report loaders only.
   */
  private String status_type = "";
  /**
   * Result options parsed from get_resulttype. The filter dialog and the popup receive them for
   * their second selection grid.
   */
  private List<ProcessTypes> resultDatas = new ArrayList<>();
  /**
   * Sent as "auditRes" only by getFinishApproveList, so it narrows the processed list and has no
   * effect on the pending list. It starts empty.
   */
  private String result_type = "";
  /**
   * Items of the tab strip. The click handlers enable the chosen item and disable the others, and
   * the enabled item marks the current choice.
   */
  private ArrayList<pupApproveItem> pupList =  new ArrayList<pupApproveItem>();
  /**
   * Dismissed by the popup's close and confirm buttons. Both buttons null-check it first.
   */
  private CustomPopWindow mCustomPopWindow;
  private View pup_contentView;
  /**
   * Folder for downloaded Excel reports. initView sets it and creates it before any row button can
   * download into it.
   */
  private String dir_fujian;
  /**
   * Generation counter for list requests. getNetData increments it, and each loader copies it when
   * it starts and ignores a reply once it has changed. Example: typing "l" makes it 1 and then
   * typing "li" makes it 2; if the reply for "l" arrives last, its seq 1 differs from 2, so it is
   * dropped and the "li" rows stay.
   */
  private int loadSeq;

  /**
   * Factory that stores the list kind and the check type in the arguments. The keys "type" and
   * "ApproveCheckType" must match the keys initView reads back, or initView falls back to TYPE 1
   * and a null check type.
   */
  public static ApproveListFragment getInstance(int type, String approveCheckType) {
    ApproveListFragment fragment = new ApproveListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putString("ApproveCheckType", approveCheckType);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Wires row child clicks, row clicks, reload, load-more, search and tab clicks. It dereferences
   * mAdapter and approveTypeAdapter, so initRecyclerView must have created them before this runs.
   */
  @Override
  protected void initListener() {
    //实现条目里中的控件点击事件
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view,
        final int position) {
        // The row object is captured so that the sign callback later edits this same entity, not
        // whatever row sits at this position when the reply arrives.
        final ApproveListEntity entity = dataList.get(position);
        // An empty excelName means the button signs for the task. Otherwise the row carries a
        // report file name, and the button downloads that file and opens it.
        if(TextUtils.isEmpty(entity.getExcelName())){

          String taskCode = entity.getTaskCode();
          // Credentials come from SPUtils. An empty string is sent for any key that has never been
          // stored.
          String username = SPUtils.getString("username", "");
          String accessKey = SPUtils.getString("accessKey", "");

          String url = TextUtils.equals("old","new")?Constants.approve_sign1:Constants.approve_sign;
          // Posts the row's taskCode with the credentials. Only a resCode of "0" counts as
          // success, and an empty reply body is ignored without any message.
          OkHttpUtils.post()
              .url(url)
              .addParams("username", username)
              .addParams("accessKey", accessKey)
              .addParams("taskCode", taskCode)
              .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
              if(!TextUtils.isEmpty(response)){
                JSONObject object = JSON.parseObject(response);
                String resCode = object.getString("resCode");
                String resMsg = object.getString("resMsg");
                object.getString("obj");

                if(TextUtils.equals(resCode,"0")){
                  showToast(resMsg);
                  // Only the local row changes and no reload is made. The row shows status "1" and
                  // 待审批 until the next fetch replaces dataList, and with status "1" a later tap
                  // opens the row's detail screen.
                  entity.setTaskStatus("1");
                  entity.setTaskStatusName("待审批");
                  mAdapter.notifyDataSetChanged();
                }else{
                  // A non-zero resCode passes resMsg to
                  // VerificateFailedUtil.alertServerError2Login, which handles how the failure is
                  // shown.
                  VerificateFailedUtil.alertServerError2Login(context,resMsg);
                }
              }
            }
          });
        }else{
          // The report URL is Constants.imgbase followed by /upload/signReport/ and the excel
          // name. FileCallBack saves the body into dir_fujian under that same file name.
          String url = Constants.imgbase+"/upload/signReport/"+entity.getExcelName();
          OkHttpUtils.get()
              .url(url)
              .build()
              .execute(new FileCallBack(dir_fujian,entity.getExcelName()) {//放到哪个地址，放到哪个文件
                @Override
                public void onError(Call call, Exception e, int id) {
                  // Any network or write failure only shows a retry toast, and no file is opened.
                  showToast("下载失败，请重试");
                }

                @Override
                public void onResponse(File file, int id) {
                  try{
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // FLAG_ACTIVITY_NEW_TASK lets the viewer start as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String path = file.getAbsolutePath();
                    File excel = new File(path);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= 24) {
                      uri = FileProvider.getUriForFile(context,
                          context.getPackageName() + ".provider.FileProvider", excel );
                      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                      uri = Uri.fromFile(file);
                    }
                    // The Excel MIME type makes the system offer only apps that claim to open that
                    // kind of file.
                    intent.setDataAndType(uri,"application/vnd.ms-excel");

                    ApproveListFragment.this.startActivity(intent);
                  }catch (Exception e){
                    showToast("没有找到打开该文件的应用程序");
                  }
                }
              });
        }
      }
    });
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //进入明细
        if(Constants.antiShakeUtil.isFastClick(500)){
          return;
        }
        ApproveListEntity entity = dataList.get(position);
        // taskStatus picks the detail mode: "1" for pending, "2" for finished, and "0" for CP001
        // sign reports awaiting approval or another task still to be signed for (签收). The number
        // passed to each enterIn mirrors it.
        String taskStatus = entity.getTaskStatus();
        // operateFlg is consulted only for the pending list (TYPE 1). For processed rows its value
        // is not checked.
        String operateFlg = entity.getOperateFlg();
        String processCode = entity.getProcessCode();

        //    1:代表待我审批，2：代表已审批
        if(1!=TYPE){
          //  已审批的Item
          if(TextUtils.equals("1",taskStatus)){//进入已审批（待审批）
            // An else-if chain keyed on processCode, where a code not listed opens nothing. Some
            // screens also take the taskCode and others only the businessId. PD110 and PD120 pass
            // a fixed check type naming stock-in or stock-out in place of this tab's
            // approveCheckType.
            if (TextUtils.equals("PD001",processCode)) {
              ApproveLeaveStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1, approveCheckType);
            } else if (TextUtils.equals("PD002",processCode)) {
              ApproveContractStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD0027",processCode)) {
              //待办事项 进入明细ApproveTodoStatusActivity
              ApproveTodoStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD020",processCode)) {
              //法务事项 进入明细ApproveLegalAffairsActivity
              ApproveLegalAffairsActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD0024",processCode)) {
              //供应商合同变更 进入明细ApproveSupplierStatusActivity
              ApproveSupplierStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD0025",processCode)) {
              //借款变更 进入明细ApproveBorrowStatusActivity
              ApproveBorrowStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD100",processCode)) {
              //进入明细ApprovePurchaseStatusActivity
              ApprovePurchaseStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD110",processCode)) {
              //request_type入库申请 进入明细ApproveStockInOutStatusActivity
              ApproveStockInOutStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , "ApproveCTypeStockIn");
            } else if (TextUtils.equals("PD120",processCode)) {
              //request_type出库申请 进入明细ApproveStockInOutStatusActivity
              ApproveStockInOutStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , "ApproveCTypeStockOut");
            } else if (TextUtils.equals("PD055",processCode)) {
              //补卡申请 进入明细ApproveReissueCardActivity
              ApproveReissueCardActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD003",processCode)) {
              //解绑申请 进入明细UnbindDetilStatusActivity
              UnbindDetilStatusActivity.enterIn(context, entity.getBusinessId(),1, approveCheckType);
            } else if (TextUtils.equals("PD004",processCode)) {
              //投诉申请 进入明细ApproveComplainStatusActivity
              ApproveComplainStatusActivity.enterIn(context, entity.getBusinessId(),1, approveCheckType);
            } else if (TextUtils.equals("PD008",processCode)) {
              //加班申请 进入明细ApproveOvertimeStatusActivity
              ApproveOvertimeStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD018",processCode)) {
              //离职申请 进入明细ApproveResignStatusActivity
              ApproveResignStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1,
                  approveCheckType);
            } else if (TextUtils.equals("PD019",processCode)) {
              //版本更新 进入明细ApproveVersionUpdateActivity
              ApproveVersionUpdateActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1,
                  approveCheckType);
            } else if (TextUtils.equals("PD050",processCode)) {
              //抄表 进入明细ApproveMeterChageActivity
              ApproveMeterChageActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1,
                  approveCheckType);
            } else if (TextUtils.equals("PD054",processCode)) {
              //出差申请 进入明细ApproveTravelStatusActivity
              ApproveTravelStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1,approveCheckType);
            } else if (TextUtils.equals("PD056",processCode)) {
              //解除绑定申请 进入明细ApproveUnBindStatusActivity
              ApproveUnBindStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD022",processCode)) {
              //外部发起 进入明细ApproveExternalizationStatusActivity
              ApproveExternalizationStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD023",processCode)) {
              //通知发放 进入明细ApproveNoticeStatusActivity
              ApproveNoticeStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            }
            // A separate if outside the chain above. A CP001 row with status "1" opens the sign
            // screen with its excelName and mode 0 here, while the pending list opens CP001 with
            // mode 1.
            if (TextUtils.equals("CP001",processCode)) {
              //sign Report审批 进入明细ApproveSignStatusActivity
              ApproveSignStatusActivity.enterIn(context, entity.getExcelName(), entity.getBusinessId(), entity.getTaskCode()
                  ,0,approveCheckType);
            }

          }else if(TextUtils.equals("2",taskStatus)){//进入已审批（流程已完结）

            // Same dispatch for processes that have finished, with mode 2 passed to each screen.
            if (TextUtils.equals("PD001",processCode)) {
              ApproveLeaveStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2, approveCheckType);
            } else if (TextUtils.equals("PD002",processCode)) {
              ApproveContractStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD0027",processCode)) {
              //待办事项 进入明细ApproveTodoStatusActivity
              ApproveTodoStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }   else if (TextUtils.equals("PD020",processCode)) {
              //法务事项 进入明细ApproveLegalAffairsActivity
              ApproveLegalAffairsActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }  else if (TextUtils.equals("PD0024",processCode)) {
              //供应商合同变更 进入明细ApproveSupplierStatusActivity
              ApproveSupplierStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD0025",processCode)) {
              //借款变更 进入明细ApproveBorrowStatusActivity
              ApproveBorrowStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }  else if (TextUtils.equals("PD100",processCode)) {
              //进入明细ApprovePurchaseStatusActivity
              ApprovePurchaseStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD110",processCode)) {
              //request_type入库申请 进入明细ApproveStockInOutStatusActivity
              ApproveStockInOutStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , "ApproveCTypeStockIn");
            } else if (TextUtils.equals("PD120",processCode)) {
              //request_type出库申请 进入明细ApproveStockInOutStatusActivity
              ApproveStockInOutStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , "ApproveCTypeStockOut");
            } else if (TextUtils.equals("PD055",processCode)) {
              //补卡申请 进入明细ApproveReissueCardActivity
              ApproveReissueCardActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD003",processCode)) {
              //解绑申请 进入明细UnbindDetilStatusActivity
              UnbindDetilStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD004",processCode)) {
              //投诉申请 进入明细ApproveComplainStatusActivity
              ApproveComplainStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD008",processCode)) {
              //加班申请 进入明细ApproveOvertimeStatusActivity
              ApproveOvertimeStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD018",processCode)) {
              //离职申请 进入明细ApproveResignStatusActivity
              ApproveResignStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD019",processCode)) {
              //版本更新 进入明细ApproveVersionUpdateActivity
              ApproveVersionUpdateActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD050",processCode)) {
              //抄表 进入明细ApproveMeterChageActivity
              ApproveMeterChageActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD054",processCode)) {
              //出差申请 进入明细ApproveTravelStatusActivity
              ApproveTravelStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2,
                  approveCheckType);
            } else if (TextUtils.equals("PD056",processCode)) {
              //解除绑定申请 进入明细ApproveUnBindStatusActivity
              ApproveUnBindStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2
                  , approveCheckType);
            }else if (TextUtils.equals("PD022",processCode)) {
              //外部发起 进入明细ApproveExternalizationStatusActivity
              ApproveExternalizationStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }else if (TextUtils.equals("PD023",processCode)) {
              //通知发放 进入明细ApproveNoticeStatusActivity
              ApproveNoticeStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }

          }
        }else if(TextUtils.equals("0",operateFlg)){
          //待我审批的Item
          if(TextUtils.equals("1",taskStatus)){//进入待我审批（流程待审批）
            // Pending list, reached only when operateFlg is "0". Rows whose process is still
            // awaiting approval open with mode 1, and a processCode not listed opens nothing.
            if (TextUtils.equals("PD001",processCode)) {
              //请假、调休、补假 进入明细ApproveLeaveStatusActivity
              ApproveLeaveStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1, approveCheckType);
            } else if (TextUtils.equals("PD002",processCode)) {
              //合同变更 进入明细ApproveContractStatusActivity
              ApproveContractStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD0027",processCode)) {
              //待办事项 进入明细ApproveTodoStatusActivity
              ApproveTodoStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD020",processCode)) {
              //法务事项 进入明细ApproveLegalAffairsActivity
              ApproveLegalAffairsActivity.enterIn(context, entity.getBusinessId(), 1, approveCheckType);
            } else if (TextUtils.equals("PD0024",processCode)) {
              //供应商合同变更 进入明细ApproveSupplierStatusActivity
              ApproveSupplierStatusActivity.enterIn(context, entity.getBusinessId(), 1, approveCheckType);
            } else if (TextUtils.equals("PD0025",processCode)) {
              //借款变更 进入明细ApproveBorrowStatusActivity
              ApproveBorrowStatusActivity.enterIn(context, entity.getBusinessId(), 1, approveCheckType);
            } else if (TextUtils.equals("PD100",processCode)) {
              //进入明细ApprovePurchaseStatusActivity
              ApprovePurchaseStatusActivity.enterIn(context, entity.getBusinessId(), 1, approveCheckType);
            }  else if (TextUtils.equals("PD110",processCode)) {
              //request_type入库申请 进入明细ApproveStockInOutStatusActivity
              ApproveStockInOutStatusActivity.enterIn(context, entity.getBusinessId(),1, "ApproveCTypeStockIn");
            } else if (TextUtils.equals("PD120",processCode)) {
              //request_type出库申请 进入明细ApproveStockInOutStatusActivity
              ApproveStockInOutStatusActivity.enterIn(context, entity.getBusinessId(),1, "ApproveCTypeStockOut");
            } else if (TextUtils.equals("PD055",processCode)) {
              //补卡申请 进入明细ApproveReissueCardActivity
              ApproveReissueCardActivity.enterIn(context, entity.getBusinessId(),1, approveCheckType);
            } else if (TextUtils.equals("PD003",processCode)) {
              //解绑申请 进入明细UnbindDetilStatusActivity
              UnbindDetilStatusActivity.enterIn(context, entity.getBusinessId(),1, approveCheckType);
            } else if (TextUtils.equals("PD004",processCode)) {
              //投诉申请 进入明细ApproveComplainStatusActivity
              ApproveComplainStatusActivity.enterIn(context, entity.getBusinessId(),1, approveCheckType);
            } else if (TextUtils.equals("PD008",processCode)) {
              //加班申请 进入明细ApproveOvertimeStatusActivity
              ApproveOvertimeStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD018",processCode)) {
              //离职申请 进入明细ApproveResignStatusActivity
              ApproveResignStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1,
                  approveCheckType);
            } else if (TextUtils.equals("PD019",processCode)) {
              //版本更新 进入明细ApproveVersionUpdateActivity
              ApproveVersionUpdateActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1,
                  approveCheckType);
            } else if (TextUtils.equals("PD050",processCode)) {
              //抄表 进入明细ApproveMeterChageActivity
              ApproveMeterChageActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1,
                  approveCheckType);
            } else if (TextUtils.equals("PD054",processCode)) {
              //出差申请 进入明细ApproveTravelStatusActivity
              ApproveTravelStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1, approveCheckType);
            } else if (TextUtils.equals("PD056",processCode)) {
              //解除绑定申请 进入明细ApproveUnBindStatusActivity
              ApproveUnBindStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD022",processCode)) {
              //外部发起 进入明细ApproveExternalizationStatusActivity
              ApproveExternalizationStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            } else if (TextUtils.equals("PD023",processCode)) {
              //通知发放 进入明细ApproveNoticeStatusActivity
              ApproveNoticeStatusActivity.enterIn(context, entity.getBusinessId(),1
                  , approveCheckType);
            }
          }else if(TextUtils.equals("0",taskStatus)){
            // Sign reports awaiting my approval carry taskStatus "0". Only CP001 is handled in
            // this state, and it opens with mode 1. Another task with "0" waits for its 签收
            // button (the adapter shows it); the sign answer sets it to "1", and then it opens.
            if (TextUtils.equals("CP001",processCode)) {
              //sign Report审批 进入明细ApproveSignStatusActivity
              ApproveSignStatusActivity.enterIn(context, entity.getExcelName(),entity.getBusinessId(), entity.getTaskCode()
                  ,1,approveCheckType);
            }
          }else if(TextUtils.equals("2",taskStatus)){//进入待我审批（已完结）

            // Pending rows whose process has already finished open with mode 2. A processCode
            // absent from this chain opens nothing.
            if (TextUtils.equals("PD001",processCode)) {
              ApproveLeaveStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2, approveCheckType);
            } else if (TextUtils.equals("PD002",processCode)) {
              ApproveContractStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD0027",processCode)) {
              //待办事项 进入明细ApproveTodoStatusActivity
              ApproveTodoStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }  else if (TextUtils.equals("PD020",processCode)) {
              //法务事项 进入明细ApproveLegalAffairsActivity
              ApproveLegalAffairsActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD0024",processCode)) {
              //供应商合同变更 进入明细ApproveSupplierStatusActivity
              ApproveSupplierStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }   else if (TextUtils.equals("PD0025",processCode)) {
              //借款变更 进入明细ApproveBorrowStatusActivity
              ApproveBorrowStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }  else if (TextUtils.equals("PD100",processCode)) {
              //进入明细ApprovePurchaseStatusActivity
              LogUtils.w("entity.getBusinessId()，{}",entity.getBusinessId());
              // The same businessId is logged just before the purchase screen opens.
              ApprovePurchaseStatusActivity.enterIn(context, entity.getBusinessId(),2 , approveCheckType);
            } else if (TextUtils.equals("PD110",processCode)) {
              //request_type入库申请 进入明细ApproveStockInOutStatusActivity
              ApproveStockInOutStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , "ApproveCTypeStockIn");
            } else if (TextUtils.equals("PD120",processCode)) {
              //request_type出库申请 进入明细ApproveStockInOutStatusActivity
              ApproveStockInOutStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , "ApproveCTypeStockOut");
            }else if (TextUtils.equals("PD055",processCode)) {
              //补卡申请 进入明细ApproveReissueCardActivity
              ApproveReissueCardActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }  else if (TextUtils.equals("PD003",processCode)) {
              //解绑申请 进入明细UnbindDetilStatusActivity
              UnbindDetilStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD004",processCode)) {
              //投诉申请 进入明细ApproveComplainStatusActivity
              ApproveComplainStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD008",processCode)) {
              //加班申请 进入明细ApproveOvertimeStatusActivity
              ApproveOvertimeStatusActivity.enterIn(context, entity.getBusinessId(),entity.getTaskCode(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD018",processCode)) {
              //离职申请 进入明细ApproveResignStatusActivity
              ApproveResignStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD019",processCode)) {
              //版本更新 进入明细ApproveVersionUpdateActivity
              ApproveVersionUpdateActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2
                  , approveCheckType);
            }  else if (TextUtils.equals("PD054",processCode)) {
              //出差申请 进入明细ApproveTravelStatusActivity
              ApproveTravelStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2,
                  approveCheckType);
            } else if (TextUtils.equals("PD056",processCode)) {
              //解除绑定申请 进入明细ApproveUnBindStatusActivity
              ApproveUnBindStatusActivity.enterIn(context, entity.getBusinessId(), entity.getTaskCode(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD022",processCode)) {
              //外部发起 进入明细ApproveExternalizationStatusActivity
              ApproveExternalizationStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            } else if (TextUtils.equals("PD023",processCode)) {
              //通知发放 进入明细ApproveNoticeStatusActivity
              ApproveNoticeStatusActivity.enterIn(context, entity.getBusinessId(),2
                  , approveCheckType);
            }
          }
        }else{
          // A pending row whose operateFlg is not "0" opens nothing and only asks the user to
          // switch department.
          showToast("请切换部门");
        }
      }
    });
    //刷新
    mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
      @Override
      public void onReload(View view) {
        // Reload always uses an empty keyword, so any text left in the search box is not
        // reapplied. The process types are fetched again, and that in turn fetches the result
        // types.
        getNetData("");
        getprocessTypes();
      }
    });
    // There is no paging. Each load-more request ends 800 ms later with loadMoreEnd, telling the
    // adapter that no more rows exist.
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        mRecyclerView.postDelayed(new Runnable() {
          @Override
          public void run() {
            mAdapter.loadMoreEnd();
            if (mAdapter != null) {
              mAdapter.notifyDataSetChanged();
            }
          }
        }, 800);
      }
    }, mRecyclerView);

    mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit key to SearchView's default handling. The search
        // itself already runs on every text change.
        return false;
      }
      @Override
      public boolean onQueryTextChange(String newText) {
        // Each keystroke starts a new request. loadSeq makes sure that only the reply to the
        // newest text fills the list.
        doSearch(newText);
        return false;
      }
    });

    approveTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The size check ignores a tap whose position no longer fits pupList, for example after
        // getprocessTypes rebuilt the list with fewer types.
        if(pupList!=null&&pupList.size()>position){
          for(int j=0; j<pupList.size(); j++){
            pupApproveItem entity = pupList.get(j);
            if(position!=j){
              entity.setEnabled(false);
            }else{
              entity.setEnabled(true);
              // The filter follows the tapped tab's type. The keyword resets to "" because the
              // search box text is not passed on.
              status_type = pupList.get(j).getType();

              if(TextUtils.equals("old","new")){
                if(TextUtils.equals(status_type,"leave")){
                  status_type = "PD001";
                }else if(TextUtils.equals(status_type,"contract")){
                  status_type = "PD002";
                }else if(TextUtils.equals(status_type,"contractSupplier")){
                  status_type = "PD0024";
                }else if(TextUtils.equals(status_type,"contractBorrow")){
                  status_type = "PD0025";
                }else if(TextUtils.equals(status_type,"process")){
                  status_type = "PD100";
                }else if(TextUtils.equals(status_type,"newStockOut")){
                  status_type = "PD120";
                }else if(TextUtils.equals(status_type,"newStockIn")){
                  status_type = "PD110";
                }else if(TextUtils.equals(status_type,"bind")){
                  status_type = "PD003";
                }else if(TextUtils.equals(status_type,"overTimeWork")){
                  status_type = "PD008";
                }else if(TextUtils.equals(status_type,"businessTrip")){
                  status_type = "PD054";
                }else if(TextUtils.equals(status_type,"repairAttendance")){
                  status_type = "PD055";
                }else if(TextUtils.equals(status_type,"roomCheck")){
                  status_type = "PD056";
                }else if(TextUtils.equals(status_type,"waitMatter")){
                  status_type = "PD0027";
                }else if(TextUtils.equals(status_type,"legal")){
                  status_type = "PD020";
                }else if(TextUtils.equals(status_type,"outsideInitiation")){
                  status_type = "PD022";
                }else if(TextUtils.equals(status_type,"dispatchMessage")){
                  status_type = "PD023";
                }else{
                  status_type = "";
                }

              }
              // Same routing as in getNetData, but called directly. loadSeq is not increased and
              // the Loading state is not set, so the sign request reuses the generation of the
              // last getNetData call.
              if("signReport".equals(status_type)){
                dataList.clear();
                if (mAdapter != null) {
                  mAdapter.notifyDataSetChanged();
                }
                if (1 == TYPE) {
                  getUndoSignApproveList("");
                } else {
                  getFinishSignApproveList("");
                }
              }else{
                getNetData("");
              }

            }
          }
          // Refreshes the tab strip so that only the tapped tab shows as enabled.
          approveTypeAdapter.notifyDataSetChanged();
        }
      }
    });
  }

  /**
   * The text becomes the "creator" parameter of the request. An empty string loads the list
   * without a keyword.
   */
  private void doSearch(String newText) {
    getNetData(newText);
  }

  @Override
  protected void initView() {
    // Arguments are dereferenced without a null check, so the fragment must be created with
    // arguments set, as getInstance does.
    Bundle bundle = getArguments();
    TYPE = bundle.getInt("type", 1);
    mLoadingLayout.setEmptyImage(R.mipmap.ic_empty_approve);
    mLoadingLayout.setStatus(LoadingLayout.Loading);

    // Downloads go to the external storage root, then Constants.YongLvDownload, then 附件. mkdirs
    // creates any missing parent folders, and its result is not checked.
    dir_fujian = Environment.getExternalStorageDirectory().getAbsolutePath() +
        File.separator + Constants.YongLvDownload;
    dir_fujian = dir_fujian+ File.separator +"附件";
    final File dirs = new File(dir_fujian);
    if(!dirs.exists()){
      dirs.mkdirs();
    }

    approveCheckType = bundle.getString("ApproveCheckType");
    // The empty-state text depends on which list this tab shows.
    if (1 == TYPE) {
      mLoadingLayout.setEmptyText("没有待我审批的申请");
    } else {
      mLoadingLayout.setEmptyText("没有已审批的申请");
    }
    // initRecyclerView creates both adapters that initListener attaches its listeners to.
    initRecyclerView();
    initSearchView();
  }

  private void initSearchView() {

    // The window and system service are taken from context. mImm is kept for hideInputManager.
    mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    mSearchView.setIconified(false);//搜索图标是否显示在搜索框内
    mSearchView.setSubmitButtonEnabled(false);//不显示提交按钮
    mSearchView.setIconifiedByDefault(false);//设置展开后图标的样式,这里只有两种,一种图标在搜索框外,一种在搜索框内

    // SOFT_INPUT_STATE_HIDDEN keeps the keyboard down when the window gains focus, even though
    // setIconified(false) expands the search field.
    context.getWindow().setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    // remove search view plate background
    if (mSearchView != null) {
      // Reflection clears the search plate background, which is drawn as an underline.
      // getDeclaredField looks only at the exact runtime class, so a subclass or a renamed field
      // throws, the exception is caught and logged, and the default background stays.
      Class<?> argClass = mSearchView.getClass();
      //使用反射技术去得到搜索框
      try {
        Field ownField = argClass.getDeclaredField("mSearchPlate");
        ownField.setAccessible(true);
        View mView = (View) ownField.get(mSearchView);
        mView.setBackgroundResource(android.R.color.transparent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Run last so that the focus and keyboard that setIconified(false) may request are dropped
    // again.
    hideInputManager();
  }

  /**
   * 收起软键盘并清除搜索框焦点
   */
  public void hideInputManager() {
    // Checking mSearchView lets callers use this before view binding or after views are released
    // without a NullPointerException.
    if (mSearchView != null) {
      if (mImm != null) {
        mImm.hideSoftInputFromWindow(mSearchView.getWindowToken(), 0);
      }
      mSearchView.clearFocus();
    }
  }


  private void initRecyclerView() {
    // Rows use a vertical list. setHasFixedSize tells the RecyclerView that adapter changes do not
    // change its own size.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mRecyclerView.setHasFixedSize(true);
    // The adapter holds dataList by reference, which is why the loaders must clear and add to this
    // list rather than assign a new one.
    mAdapter = new ApproveListAdapter(R.layout.item_approve_list, dataList);
    mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
    mRecyclerView.setAdapter(mAdapter);

    LinearLayoutManager mListLayoutManager = new LinearLayoutManager(context);
    // The type tabs scroll sideways in a second RecyclerView.
    mListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    mTypeTopRv.setLayoutManager(mListLayoutManager);
    mTypeTopRv.setHasFixedSize(true);
    // pupList is shared by reference with the tab strip, so any refill of pupList shows up after
    // notifyDataSetChanged.
    approveTypeAdapter = new ApproveTypeAdapter(R.layout.fragment_pup_approve_list, pupList);
    approveTypeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
    mTypeTopRv.setAdapter(approveTypeAdapter);
  }

  /**
   * Requests the process types first, maps approveCheckType to the starting status_type, and loads
   * the list with no keyword. The process-type reply reads status_type only when it is handled, to
   * mark the matching tab.
   */
  @Override
  protected void initData() {
    //请求审批的子条目
    getprocessTypes();

    //获取审批的明细列表
    if(TextUtils.equals("old","new")){
      if (TextUtils.equals(approveCheckType, "ApproveCTypeLeave")) {
        status_type = "PD001";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeContract")) {
        status_type = "PD002";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeSupplier")) {
        status_type = "PD0024";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeBorrow")) {
        status_type = "PD0025";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypePurchase")) {
        //进入明细ApprovePurchaseStatusActivity
        status_type = "PD100";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeStockIn")) {
        //request_type入库申请 进入明细ApproveStockInOutStatusActivity
        status_type = "PD110";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeStockOut")) {
        //request_type出库申请 进入明细ApproveStockInOutStatusActivity
        status_type = "PD120";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeUnbind")) {
        //解绑申请 进入明细UnbindDetilStatusActivity
        status_type = "PD003";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeComplain")) {
        //投诉申请 进入明细ApproveComplainStatusActivity
        status_type = "PD004";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeOvertime")) {
        //加班申请 进入明细ApproveOvertimeStatusActivity
        status_type = "PD008";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeResign")) {
        //离职申请 进入明细ApproveResignStatusActivity
        status_type = "PD018";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeTravel")) {
        //出差申请 进入明细ApproveTravelStatusActivity
        status_type = "PD054";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeReissue")) {
        //补卡申请 进入明细 ApproveReissueCardActivity
        status_type = "PD055";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeUnBinding")) {
        //解除绑定申请 进入明细ApproveUnBindStatusActivity
        status_type = "PD056";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeTodo")) {
        //待办事项 进入明细ApproveTodoStatusActivity
        status_type = "PD0027";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeLegal")) {
        //法务事项 进入明细ApproveLegalAffairsActivity
        status_type = "PD020";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeExternalization")) {
        //外部发起 进入明细ApproveExternalizationStatusActivity
        status_type = "PD022";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeNotice")) {
        //通知发放 进入明细ApproveNoticeStatusActivity
        status_type = "PD023";
      }
      else {
        status_type = "";
      }
    }else{
      // Maps the screen's check type to the type name sent to the server. Example:
      // ApproveCTypeResign gives "dimission" and SignReportType gives "signReport". Any other
      // value gives "", which requests every type together with the sign reports.
      if (TextUtils.equals(approveCheckType, "ApproveCTypeLeave")) {
        status_type = "leave";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeContract")) {
        status_type = "contract";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypePurchase")) {
        status_type = "process";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeUnbind")) {
        status_type = "bind";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeComplain")) {
        status_type = "complaint";
      } else if (TextUtils.equals(approveCheckType, "SignReportType")) {
        status_type = "signReport";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeSupplier")) {
        //供应商合同变更
        status_type = "contractSupplier";
      }  else if (TextUtils.equals(approveCheckType, "ApproveCTypeResign")) {
        //离职申请
        status_type = "dimission";
      } else if (TextUtils.equals(approveCheckType, "ApproveCTypeOvertime")) {
        //加班申请
        status_type = "overTimeWork";
      }
      else if (TextUtils.equals(approveCheckType, "ApproveCTypeTravel")) {
        //出差申请
        status_type = "businessTrip";
      }
      else if (TextUtils.equals(approveCheckType, "ApproveCTypeReissue")) {
        //补卡申请
        status_type = "repairAttendance";
      }
      else if (TextUtils.equals(approveCheckType, "ApproveCTypeUnBinding")) {
        //解除绑定申请
        status_type = "roomCheck";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeTodo")) {
        //待办事项 进入明细ApproveTodoStatusActivity
        status_type = "waitMatter";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeExternalization")) {
        //外部发起 进入明细ApproveExternalizationStatusActivity
        status_type = "outsideInitiation";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeNotice")) {
        //通知发放 进入明细ApproveNoticeStatusActivity
        status_type = "dispatchMessage";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeLegal")) {
        status_type = "legal";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeBorrow")) {
        status_type = "contractBorrow";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeStockIn")) {
        status_type = "newStockIn";
      }else if (TextUtils.equals(approveCheckType, "ApproveCTypeStockOut")) {
        status_type = "newStockOut";
      }else {
        status_type = "";
      }
    }
    // The first load of the list, with an empty keyword.
    getNetData("");
  }

  private void getprocessTypes() {
    // Without a network only a toast appears, and the LoadingLayout state is left as it was.
    if (RxNetUtils.isAvailable(context)) {
      String username = SPUtils.getString("username", "");
      String accessKey = SPUtils.getString("accessKey", "");
      OkHttpUtils.post()
          .url(Constants.get_processtype)
          .addParams("username", username)
          .addParams("accessKey", accessKey)
          .build()
          .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
              LogUtils.w(response);
              if (!TextUtils.isEmpty(response)) {
                JSONObject object = JSON.parseObject(response);
                String resCode = object.getString("resCode");
                String resMsg = object.getString("resMsg");
                String obj = object.getString("obj");
                if (TextUtils.equals(resCode, "0")) {
                  // A successful reply with no obj changes nothing and does not go on to fetch the
                  // result types.
                  if(obj!=null){
                    List<ProcessTypes> datas = JSON.parseArray(obj, ProcessTypes.class);
                    // typesDatas is refilled in place, so the size check in the filter button
                    // handler sees the new list.
                    if(typesDatas.size()>0){
                      typesDatas.clear();
                    }
                    typesDatas.addAll(datas);
                    if(pupList!=null){
                      pupList.clear();
                    }

                    // Index of the tab to scroll to. Example: with status_type "leave" and the
                    // types contract, leave, process, the second item is enabled and the strip
                    // scrolls to 1. With "" or no match, no tab is enabled and the strip scrolls
                    // to 0.
                    int checkIndex=0;
                    if(typesDatas!=null&&typesDatas.size()>0){
                      for(int j = 0; j< typesDatas.size(); j++){
                        pupApproveItem item = new pupApproveItem();
                        item.setItemName(typesDatas.get(j).getTypeName());
                        item.setType(typesDatas.get(j).getType());
                        if(TextUtils.equals(item.getType(),status_type)){
                          item.setEnabled(true);
                          checkIndex=j;
                        }else {
                          item.setEnabled(false);
                        }
                        pupList.add(item);
                      }
                      approveTypeAdapter.notifyDataSetChanged();
                      mTypeTopRv.scrollToPosition(checkIndex);
                    }
                    //result请求
                    getresultTypes();
                  }
                } else {
                  // A non-zero resCode shows resMsg and also passes it to alertServerError2Login.
                  showToast(resMsg);
                  VerificateFailedUtil.alertServerError2Login(context,resMsg);
                }
              }
            }
          });
    }else{
      showToast("网络连接异常！");
    }
  }

  /**
   * Fetches the result options used by the processed list's audit filter. It is called only from
   * the process-type reply.
   */
  private void getresultTypes() {
    if (RxNetUtils.isAvailable(context)) {
      String username = SPUtils.getString("username", "");
      String accessKey = SPUtils.getString("accessKey", "");
      OkHttpUtils.post()
          .url(Constants.get_resulttype)
          .addParams("username", username)
          .addParams("accessKey", accessKey)
          .build()
          .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
              LogUtils.w(response);
              if (!TextUtils.isEmpty(response)) {
                JSONObject object = JSON.parseObject(response);
                String resCode = object.getString("resCode");
                String resMsg = object.getString("resMsg");
                String obj = object.getString("obj");
                if (TextUtils.equals(resCode, "0")) {
                  if(obj!=null){
                    List<ProcessTypes> datas = JSON.parseArray(obj, ProcessTypes.class);
                    if(resultDatas.size()>0){
                      resultDatas.clear();
                    }
                    // resultDatas is refilled in place. Its entries feed the dialog and the popup
                    // when they are opened.
                    resultDatas.addAll(datas);
                    if(resultDatas!=null&&resultDatas.size()>0&&typesDatas!=null){
                      typesDatas.size();
                    }
                  }
                } else {
                  showToast(resMsg);
                  VerificateFailedUtil.alertServerError2Login(context,resMsg);
                }
              }
            }
          });
    }else{
      showToast("网络连接异常！");
    }
  }

  /**
   * Shows Loading, then fetches the sign reports for the signReport filter, otherwise the pending
   * list when TYPE is 1 and the processed list otherwise.
   * status_type and result_type are read when the request is built.
   */
  private void getNetData(String keyword) {
    // Incremented before any loader copies it, so every reply from an earlier call fails its seq
    // check.
    loadSeq++;
    if (mLoadingLayout != null) {
      mLoadingLayout.setStatus(LoadingLayout.Loading);
    }

    // The sign-report loaders only append, so the list is cleared here first. Otherwise old rows
    // would stay under the new ones.
    if ("signReport".equals(status_type)) {
      dataList.clear();
      if (mAdapter != null) {
        mAdapter.notifyDataSetChanged();
      }
      if (1 == TYPE) {
        getUndoSignApproveList(keyword);
      } else {
        getFinishSignApproveList(keyword);
      }
    } else if (1 == TYPE) {
      getUndoApproveList(keyword);
    } else {
      getFinishApproveList(keyword);
    }
    LogUtils.w("status_type: -->>" + status_type);
  }

  //获取审批明细-已审批
  private void getFinishApproveList(final String newText) {
    // The generation is captured before the request. The list is cleared now, so rows disappear
    // while the processed list loads.
    final int seq = loadSeq;
    if (dataList.size() > 0) {
      dataList.clear();
    }
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }

    if (RxNetUtils.isAvailable(context)) {
      String username = SPUtils.getString("username", "");
      String accessKey = SPUtils.getString("accessKey", "");

      // The comparison of two different literals is false, so the request goes to
      // Constants.do_approvelist.
      String url = TextUtils.equals("old","new")?Constants.do_approvelist1:Constants.do_approvelist;
      // Sends the filter as "type", the keyword as "creator" and the chosen audit result as
      // "auditRes".
      OkHttpUtils.post()
          .url(url)
          .addParams("username", username)
          .addParams("accessKey", accessKey)
          .addParams("type", status_type)//审批流程的名字
          .addParams("creator", newText)
          .addParams("auditRes", result_type)
          .build()
          .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              LogUtils.e(e.getMessage());
              if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Error);
              }
            }
            @Override
            public void onResponse(String response, int id) {
              LogUtils.w(response);
              if (!TextUtils.isEmpty(response)) {
                JSONObject object = JSON.parseObject(response);
                String resCode = object.getString("resCode");
                String resMsg = object.getString("resMsg");
                String obj = object.getString("obj");
                // The stale check runs after parsing but before any change to dataList, so a
                // superseded reply leaves the rows untouched.
                if (seq != loadSeq) {
                  return;
                }
                // Rows are added only when resCode is "0" and obj is present. Other replies leave
                // the list as the request started it, which is empty.
                if (TextUtils.equals(resCode, "0") && obj != null) {//返回成功
                  List<ApproveListEntity> datas = JSON.parseArray(obj, ApproveListEntity.class);
                  dataList.addAll(datas);
                  if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                  }
                  if (mLoadingLayout != null) {
                    if( dataList!=null && dataList.size()>0){
                      mLoadingLayout.setStatus(LoadingLayout.Success);
                    }else {
                      mLoadingLayout.setStatus(LoadingLayout.Empty);
                    }
                  }
                }

                // An empty filter means all types, so the sign-report history is appended after
                // the approvals. Example: 3 approvals and 2 sign reports give 5 rows. The chained
                // call captures loadSeq, which still equals seq because the check above has just
                // passed.
                if(TextUtils.isEmpty(status_type)){
                  getFinishSignApproveList(newText);
                }else{
                  // With a specific filter the final state follows dataList alone, so a non-zero
                  // resCode ends in Empty rather than Error.
                  if (dataList.size() > 0) {
                    if (mLoadingLayout != null) {
                      mLoadingLayout.setStatus(LoadingLayout.Success);
                    }
                  }else{
                    if (mLoadingLayout != null) {
                      mLoadingLayout.setStatus(LoadingLayout.Empty);
                    }
                  }
                }
              }else{//对方连接失败
                // An empty reply body counts as a failed connection.
                if (mLoadingLayout != null) {
                  mLoadingLayout.setStatus(LoadingLayout.Error);
                }
              }
            }
          });
    } else {
      // With no network no request is sent. The list was already cleared above, so No_Network
      // shows over an empty list.
      if (mLoadingLayout != null) {
        mLoadingLayout.setStatus(LoadingLayout.No_Network);
      }
    }
  }

  /**
   * Loads the finished sign reports. It appends to dataList and never clears it, so callers either
   * clear it first or call it after the approvals have filled the list.
   */
  private void getFinishSignApproveList(final String newText) {
    if (RxNetUtils.isAvailable(context)) {
      String username = SPUtils.getString("username", "");
      String accessKey = SPUtils.getString("accessKey", "");

      String url = Constants.undo_signapprovegetHistoryList;
      // The generation is captured just before the request. When this is chained from
      // getFinishApproveList it equals that request's generation.
      final int seq = loadSeq;
      OkHttpUtils.post()
          .url(url)
          .addParams("username", username)
          .addParams("accessKey", accessKey)
          .addParams("type", status_type)//审批流程的名字
          .addParams("creator", newText)
          .build()
          .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              LogUtils.e(e.getMessage());
              if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Error);
              }
            }
            @Override
            public void onResponse(String response, int id) {
              LogUtils.w(response);
              if (!TextUtils.isEmpty(response)) {
                JSONObject object = JSON.parseObject(response);
                String resCode = object.getString("resCode");
                String resMsg = object.getString("resMsg");
                String obj = object.getString("obj");
                // Replies from a superseded request are dropped before they touch dataList.
                if (seq != loadSeq) {
                  return;
                }
                // With obj present the rows are appended and the state becomes Success.
                if (TextUtils.equals(resCode, "0")) {
                  if (obj != null) {
                    List<ApproveListEntity> datas = JSON.parseArray(obj, ApproveListEntity.class);
                    dataList.addAll(datas);
                    if (mAdapter != null) {
                      mAdapter.notifyDataSetChanged();
                    }
                    if (mLoadingLayout != null) {
                      mLoadingLayout.setStatus(LoadingLayout.Success);
                    }
                  } else {
                    if( dataList.size()==0){//本list获取不到有效数据时，刷新全部
                      if (mLoadingLayout != null) {
                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                      }
                    }
                  }
                } else {
                  if( dataList.size()==0){//本list获取不到有效数据时，刷新全部
                    if (mLoadingLayout != null) {
                      mLoadingLayout.setStatus(LoadingLayout.Empty);
                    }
                  }
                }
              }else{
                if (mLoadingLayout != null) {
                  mLoadingLayout.setStatus(LoadingLayout.Error);
                }
              }
            }
          });
    } else {
      if (mLoadingLayout != null) {
        mLoadingLayout.setStatus(LoadingLayout.No_Network);
      }
    }
  }

  /**
   * Loads the sign reports still awaiting this user. Like its finished counterpart it only
   * appends, and it is reached either with a cleared list or after the pending approvals.
   */
  private void getUndoSignApproveList(final String newText) {
    if (RxNetUtils.isAvailable(context)) {
      String username = SPUtils.getString("username", "");
      String accessKey = SPUtils.getString("accessKey", "");

      String url = Constants.undo_signapprovelist;
      final int seq = loadSeq;
      OkHttpUtils.post()
          .url(url)
          .addParams("username", username)
          .addParams("accessKey", accessKey)
          .addParams("type", status_type)//审批流程的名字
          .addParams("creator", newText)
          .build()
          .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              LogUtils.e(e.getMessage());
              if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Error);
              }
            }
            @Override
            public void onResponse(String response, int id) {
              LogUtils.w(response);
              if (!TextUtils.isEmpty(response)) {
                JSONObject object = JSON.parseObject(response);
                String resCode = object.getString("resCode");
                String resMsg = object.getString("resMsg");
                String obj = object.getString("obj");
                if (seq != loadSeq) {
                  return;
                }
                if (TextUtils.equals(resCode, "0")) {
                  if (obj != null) {
                    List<ApproveListEntity> datas = JSON.parseArray(obj, ApproveListEntity.class);
                    // An empty parsed list adds nothing. The state then becomes Empty only when no
                    // earlier rows are shown.
                    if(datas!=null&&datas.size()>0){
                      dataList.addAll(datas);
                      if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                      }
                      if (mLoadingLayout != null) {
                        mLoadingLayout.setStatus(LoadingLayout.Success);
                      }
                    }else{
                      if( dataList.size()==0){//本list获取不到有效数据时，刷新全部
                        if (mLoadingLayout != null) {
                          mLoadingLayout.setStatus(LoadingLayout.Empty);
                        }
                      }
                    }
                  } else {
                    if( dataList.size()==0){//本list获取不到有效数据时，刷新全部
                      if (mLoadingLayout != null) {
                        mLoadingLayout.setStatus(LoadingLayout.Empty);
                      }
                    }
                  }
                } else {
                  // A non-zero resCode shows Empty only when nothing is displayed, so approval
                  // rows loaded first keep their Success state.
                  if( dataList.size()==0){//本list获取不到有效数据时，刷新全部
                    if (mLoadingLayout != null) {
                      mLoadingLayout.setStatus(LoadingLayout.Empty);
                    }
                  }
                }
              }else{
                if (mLoadingLayout != null) {
                  mLoadingLayout.setStatus(LoadingLayout.Error);
                }
              }
            }
          });
    } else {
      if (mLoadingLayout != null) {
        mLoadingLayout.setStatus(LoadingLayout.No_Network);
      }
    }
  }

  //获取审批明细-待审批
  private void getUndoApproveList(final String newText) {
    // Loads the pending approvals. Unlike the processed loader it keeps the old rows on screen
    // until a current reply arrives.
    if (RxNetUtils.isAvailable(context)) {
      String username = SPUtils.getString("username", "");
      String accessKey = SPUtils.getString("accessKey", "");

      String url = TextUtils.equals("old","new")?Constants.undo_approvelist1:Constants.undo_approvelist;
      // The generation is captured at request time for the stale check in the reply.
      final int seq = loadSeq;
      OkHttpUtils.post()
          .url(url)
          .addParams("username", username)
          .addParams("accessKey", accessKey)
          .addParams("type", status_type)//审批流程的名字
          .addParams("creator", newText)
          .build()
          .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
              LogUtils.e(e.getMessage());
              if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.Error);
              }
            }
            @Override
            public void onResponse(String response, int id) {
              LogUtils.w(response);
              if (!TextUtils.isEmpty(response)) {
                if (seq != loadSeq) {
                  return;
                }
                // The list is cleared only after the stale check passes, so an outdated reply
                // cannot wipe rows that a newer request filled.
                if (dataList.size() > 0) {
                  dataList.clear();
                }
                if (mAdapter != null) {
                  mAdapter.notifyDataSetChanged();
                }

                JSONObject object = JSON.parseObject(response);
                String resCode = object.getString("resCode");
                String resMsg = object.getString("resMsg");
                String obj = object.getString("obj");
                // Rows are added only when resCode is "0" and obj is present. Otherwise the list
                // stays empty after the clear above.
                if (TextUtils.equals(resCode, "0") && obj != null) {
                  List<ApproveListEntity> datas = JSON.parseArray(obj, ApproveListEntity.class);
                  if (dataList.size() > 0) {
                    dataList.clear();
                  }
                  if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                  }
                  dataList.addAll(datas);
                  if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                  }
                  if (mLoadingLayout != null) {
                    mLoadingLayout.setStatus(LoadingLayout.Success);
                  }
                }

                // As in the processed loader, an empty filter appends the pending sign reports
                // after these rows.
                if(TextUtils.isEmpty(status_type)){
                  getUndoSignApproveList(newText);
                }else{
                  if (dataList.size() > 0) {

                    if (mLoadingLayout != null) {
                      mLoadingLayout.setStatus(LoadingLayout.Success);
                    }
                  }else{
                    if (mLoadingLayout != null) {
                      mLoadingLayout.setStatus(LoadingLayout.Empty);
                    }
                  }
                }

              }else{
                // An empty reply body shows Error and keeps whatever rows were shown before.
                if (mLoadingLayout != null) {
                  mLoadingLayout.setStatus(LoadingLayout.Error);
                }
              }
            }
          });
    } else {
      if (mLoadingLayout != null) {
        mLoadingLayout.setStatus(LoadingLayout.No_Network);
      }
    }
  }

  /**
   * Layout inflated by BaseFragment for this fragment's view.
   */
  @Override
  protected int getRootViewId() {
    return R.layout.fragment_approve_list;
  }

  /**
   * The filter button opens the dialog only after the process types have loaded. Otherwise it
   * shows a toast.
   */
  @OnClick(R.id.approve_check) void onClick(View view) {
    if (view.getId() == R.id.approve_check) {
      if(typesDatas!=null&&typesDatas.size()>0){
        if(choseApproveDialog!=null){
          choseApproveDialog.dismiss();
        }
        choseApproveDialog = new ChoseApproveDialog(getContext());
        // The dialog receives the same pupList the tab strip shows, the result options and TYPE,
        // and it reports back through onClick(ArrayList, ArrayList).
        choseApproveDialog.setData(pupList,resultDatas,TYPE);//传入list
        choseApproveDialog.setClickListener(this);//添加监听
        choseApproveDialog.show();//显示
      }else{
        showToast("未获取到筛选列表！");
      }
    }
  }

  /**
   * Inflates the filter popup layout and wires its grids and buttons through handleListView.
   */
  private void initdropdownPopWindow() {
    pup_contentView = context.getLayoutInflater().inflate(R.layout.pup_approve_view, null);
    handleListView(pup_contentView);
  }

  /**
   * Builds a popup with its own selectable copies of the process and result types and applies the
   * choice when the confirm button is tapped.
   */
  private void handleListView(View contentView) {
    Button mBtnConfirm = contentView.findViewById(R.id.btn_pup_approve);
    ImageView iv_close = contentView.findViewById(R.id.dialog_close);
    LinearLayout ll_approve_result = contentView.findViewById(R.id.ll_pup_approve_result);
    final RecyclerView mRecyclerView = contentView.findViewById(R.id.recyclerView_pup_approve);
    final RecyclerView mRecyclerView1 = contentView.findViewById(R.id.recyclerView_pup_approve_result);

    // Both grids use three columns. The span lookups below give each cell one column.
    mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    mRecyclerView1.setLayoutManager(new GridLayoutManager(context, 3));

    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mCustomPopWindow != null) {
          mCustomPopWindow.dissmiss();
        }
      }
    });

    // The result grid is hidden on the pending list because only the processed loader sends
    // auditRes.
    if (TYPE == 1) {
      ll_approve_result.setVisibility(View.GONE);
      mRecyclerView1.setVisibility(View.GONE);
    } else {
      ll_approve_result.setVisibility(View.VISIBLE);
      mRecyclerView1.setVisibility(View.VISIBLE);
    }


    // A local list that hides the field of the same name, so selections in the popup do not change
    // the tab strip. The first type starts selected.
    final ArrayList<pupApproveItem> pupList = new ArrayList<pupApproveItem>();
    for(int j=0; j<typesDatas.size(); j++){
      pupApproveItem item = new pupApproveItem();
      item.setItemName(typesDatas.get(j).getTypeName());
      item.setType(typesDatas.get(j).getType());
      if(j==0){
        item.setEnabled(true);
      }else{
        item.setEnabled(false);
      }
      pupList.add(item);
    }
    // The result options are copied the same way, with the first one preselected.
    final ArrayList<pupApproveItem> resultList = new ArrayList<pupApproveItem>();
    for(int j=0; j<resultDatas.size(); j++){
      pupApproveItem item = new pupApproveItem();
      item.setItemName(resultDatas.get(j).getTypeName());
      item.setType(resultDatas.get(j).getType());
      if(j==0){
        item.setEnabled(true);
      }else{
        item.setEnabled(false);
      }
      resultList.add(item);
    }

    final pupApproveAdapter pupAdapter = new pupApproveAdapter(R.layout.item_pup_approve_list, pupList);
    pupAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
      @Override
      public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
      }
    });
    pupAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mRecyclerView.setAdapter(pupAdapter);

    final pupApproveAdapter resultAdapter = new pupApproveAdapter(R.layout.item_pup_approve_list, resultList);
    resultAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
      @Override
      public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return 1;
      }
    });
    resultAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    mRecyclerView1.setAdapter(resultAdapter);

    // Single selection: the tapped cell is enabled and every other cell is disabled.
    pupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for(int j=0; j<pupList.size(); j++){
          pupApproveItem entity = pupList.get(j);
          if(position!=j){
            entity.setEnabled(false);
          }else{
            entity.setEnabled(true);
          }
        }
        pupAdapter.notifyDataSetChanged();
      }
    });

    resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for(int j=0; j<resultList.size(); j++){
          pupApproveItem entity = resultList.get(j);
          if(position!=j){
            entity.setEnabled(false);
          }else{
            entity.setEnabled(true);
          }
        }
        resultAdapter.notifyDataSetChanged();
      }
    });

    mBtnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The last enabled result wins. With an empty result list, result_type keeps its previous
        // value.
        for(int j=0; j<resultList.size(); j++){
          if(resultList.get(j).isEnabled()){
            result_type = resultList.get(j).getType();
          }
        }
        // Each enabled type sets the filter and starts a load, and the single-selection listeners
        // keep exactly one enabled. A "signReport" choice bypasses getNetData, so loadSeq is not
        // increased.
        for(int j=0; j<pupList.size(); j++){
          if(pupList.get(j).isEnabled()){
            status_type = pupList.get(j).getType();

            if(TextUtils.equals("old","new")){
              if(TextUtils.equals(status_type,"leave")){
                status_type = "PD001";
              }else if(TextUtils.equals(status_type,"contract")){
                status_type = "PD002";
              }else if(TextUtils.equals(status_type,"contractBorrow")){
                status_type = "PD0025";
              }else if(TextUtils.equals(status_type,"newStockIn")){
                status_type = "PD110";
              }else if(TextUtils.equals(status_type,"newStockOut")){
                status_type = "PD120";
              }else if(TextUtils.equals(status_type,"contractSupplier")){
                status_type = "PD0024";
              }else if(TextUtils.equals(status_type,"process")){
                status_type = "PD100";
              }else if(TextUtils.equals(status_type,"bind")){
                status_type = "PD003";
              }else if(TextUtils.equals(status_type,"overTimeWork")){
                status_type = "PD008";
              }else if(TextUtils.equals(status_type,"businessTrip")){
                status_type = "PD054";
              }else if(TextUtils.equals(status_type,"repairAttendance")){
                status_type = "PD055";
              }else if(TextUtils.equals(status_type,"roomCheck")){
                status_type = "PD056";
              }else if(TextUtils.equals(status_type,"waitMatter")){
                status_type = "PD0027";
              }else if(TextUtils.equals(status_type,"legal")){
                status_type = "PD020";
              }else if(TextUtils.equals(status_type,"outsideInitiation")){
                status_type = "PD022";
              }else if(TextUtils.equals(status_type,"dispatchMessage")){
                status_type = "PD023";
              }else{
                status_type = "";
              }
            }
            if("signReport".equals(status_type)){
              dataList.clear();
              if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
              }
              if (1 == TYPE) {
                getUndoSignApproveList("");
              } else {
                getFinishSignApproveList("");
              }
            }else{
              getNetData("");
            }
          }
        }
        // The popup closes right after the load has been started, without waiting for the reply.
        if (mCustomPopWindow != null) {
          mCustomPopWindow.dissmiss();
        }
      }
    });
  }

  /**
   * 销毁时释放软键盘管理
   */
  @Override
  public void onDestroy () {
    // Releases the shared SoftInputManagerUtil instance when the fragment is destroyed.
    super.onDestroy();
    SoftInputManagerUtil.getDefault().destoryItself();
  }

  /**
   * toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
   * HIDE_NOT_ALWAYS is the hide flag for that toggle.
   */
  public void showSoftInput() {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * Dialog callback that applies the chosen result and process type, reloads the list, and moves
   * the tab strip to the chosen type.
   */
  @Override
  public void onClick(ArrayList<pupApproveItem> pupList, ArrayList<pupApproveItem> resultList) {

    // The last enabled result wins. An empty list leaves result_type unchanged.
    for(int j=0; j<resultList.size(); j++){
      if(resultList.get(j).isEnabled()){
        result_type = resultList.get(j).getType();
      }
    }
    int checkIndex=0;
    for(int j=0; j<pupList.size(); j++){
      if(pupList.get(j).isEnabled()){
        // The filter follows the enabled type. A "signReport" choice clears the list and calls the
        // sign loader directly, while any other choice goes through getNetData.
        status_type = pupList.get(j).getType();

        if(TextUtils.equals("old","new")){
          if(TextUtils.equals(status_type,"leave")){
            status_type = "PD001";
          }else if(TextUtils.equals(status_type,"contract")){
            status_type = "PD002";
          }else if(TextUtils.equals(status_type,"process")){
            status_type = "PD100";
          }else if(TextUtils.equals(status_type,"newStockIn")){
            status_type = "PD110";
          }else if(TextUtils.equals(status_type,"newStockOut")){
            status_type = "PD120";
          }else if(TextUtils.equals(status_type,"bind")){
            status_type = "PD003";
          }else if(TextUtils.equals(status_type,"overTimeWork")){
            status_type = "PD008";
          }else if(TextUtils.equals(status_type,"contractSupplier")){
            status_type = "PD0024";
          }else if(TextUtils.equals(status_type,"contractBorrow")){
            status_type = "PD0025";
          }else if(TextUtils.equals(status_type,"businessTrip")){
            status_type = "PD054";
          }else if(TextUtils.equals(status_type,"repairAttendance")){
            status_type = "PD055";
          }else if(TextUtils.equals(status_type,"roomCheck")){
            status_type = "PD056";
          }else if(TextUtils.equals(status_type,"waitMatter")){
            status_type = "PD0027";
          }else if(TextUtils.equals(status_type,"legal")){
            status_type = "PD020";
          }else if(TextUtils.equals(status_type,"outsideInitiation")){
            status_type = "PD022";
          }else if(TextUtils.equals(status_type,"dispatchMessage")){
            status_type = "PD023";
          }else{
            status_type = "";
          }
        }
        if("signReport".equals(status_type)){
          dataList.clear();
          if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
          }
          if (1 == TYPE) {
            getUndoSignApproveList("");
          } else {
            getFinishSignApproveList("");
          }
        }else{
          getNetData("");
        }

        // Records where the chosen type sits, so the tab strip can scroll to it afterwards.
        checkIndex=j;
      }
    }

    // The field now refers to the list the dialog returned, and the next dialog receives that
    // list.
    this.pupList = pupList;

    approveTypeAdapter.notifyDataSetChanged();
    // With no enabled type, checkIndex stays 0 and the strip scrolls to its start.
    mTypeTopRv.scrollToPosition(checkIndex);
    // The dialog closes after the load has been started.
    if(choseApproveDialog!=null){
      choseApproveDialog.dismiss();
    }
  }
}
