/*
 * Robolectric tests of the organisation screens: the people list in both its activity and its
 * fragment, the filter pickers, the add-signer screen, the colleague tab screen and the to-do area
 * picker. Private helpers read the list's adapter directly. position and people walk all rows, and
 * people skips the PINNED letter headers. pick opens a filter picker and taps its row. shown
 * selects a tab's page, and jump touches the WaveSideBar. Tests that swap a route handler on the
 * shared ErpServer put the original back in finally, so later tests see the normal routes. Lists
 * load and search asynchronously, so every check on them polls with TestSupport.waitFor.
 */
package info.jalnoria.taurus.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import erpserver.ErpServer;
import erpserver.Routes;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.app.MyApp;
import info.jalnoria.taurus.entity.dialyweekly.WeeklyListEntity;
import info.jalnoria.taurus.entity.joblog.JoblogEntity;
import info.jalnoria.taurus.entity.organizationstructure.OrgaBase;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.entity.todo.TodoAreaBean;
import info.jalnoria.taurus.entity.todo.TodoListEnity;
import info.jalnoria.taurus.ui.activity.approve.ApproveActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaFavoriteActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationAddSignatureActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureTabActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationTodoChoseActivity;
import info.jalnoria.taurus.ui.activity.statisc.AllTodoListActivity;
import info.jalnoria.taurus.ui.fragment.organizationstructure.OrganizationStructureListFrament;
import info.jalnoria.taurus.widget.WaveSideBar;

/**
 * The work grid's 组织架构 (F054): people by letter, search by name, keep one as a favourite and see it listed;
 * the filter pickers; an approval's 加签 picks a person and signs with an opinion; a to-do list's area picker; a
 * colleague's tabs (OrganizationStructureTabActivity, which nothing opens) list their job logs and weekly reports.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgStructureTest {

    /**
     * This is a linear scan over every adapter row, letter headers included, so the index is an
     * adapter position fit for clickRow or getView. With duplicate names the first match wins. An
     * absent name throws AssertionError instead of returning -1.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((OrgaData.ObjBean.RetListBean) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** the people (not the letter rows) the list shows */
    private static List<String> people(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            OrgaData.ObjBean.RetListBean p = (OrgaData.ObjBean.RetListBean) list.getAdapter().getItem(i);
            // Only NORMAL rows are people; PINNED rows are the letter headers.
            if (p.getItem_type() == OrgaData.ObjBean.RetListBean.NORMAL) {
                names.add(p.getName());
            }
        }
        return names;
    }

    /** opens the picker behind the filter button and taps its row with that name */
    private static void pick(Activity org, int button, String name) {
        // The picker must already be finishing right after the tap. The choice is then applied
        // back on org, which the tests observe through the filtered list.
        Ui.click(org.findViewById(button));
        Activity picker = Ui.following(org);
        ListView rows = picker.findViewById(R.id.pListview_org);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (name.equals(((OrgaBase) rows.getAdapter().getItem(i)).getName())) {
                Ui.clickRow(rows, i);
                assertTrue(picker.isFinishing());
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void pickersFilterThePeople() {
        Ui.signedIn();
        OrganizationStructureListActivity org = TestSupport.start(OrganizationStructureListActivity.class, null);
        ListView list = org.findViewById(R.id.pinned_sListView_organizationlist);
        // At least 8 people means the full, unfiltered list has arrived. The tests use this as the
        // sign that loading is done.
        TestSupport.waitFor(() -> people(list).size() >= 8);
        // The arrow reveals the filter panel (include_screen) that holds the company, project and
        // job selectors.
        Ui.click(org.findViewById(R.id.img_arrow_click));
        assertEquals(View.VISIBLE, org.findViewById(R.id.include_screen).getVisibility());

        pick(org, R.id.rl_select_company, "示范物业公司");
        TestSupport.waitFor(() -> people(list).contains("陈静") && !people(list).contains("王芳"));
        assertEquals("示范物业公司", TestSupport.text(org, R.id.tv_company));
        // With a company already chosen, the project selector is refused. Its toast says company,
        // department and project cannot be filtered together.
        Ui.click(org.findViewById(R.id.rl_select_project));
        assertEquals("公司、部门与项目不能同时筛选", TestSupport.lastToast());
        // Adding the job filter on top of the company narrows the list to exactly one person.
        pick(org, R.id.rl_select_job, "出纳");
        TestSupport.waitFor(() -> people(list).equals(List.of("陈静")));

        // tapping a chosen filter drops it: the company's people (the server's answer), then everybody, then by project
        Ui.click(org.findViewById(R.id.rl_job));
        // More than one person, with the project-only person still absent, shows that the company
        // filter survives dropping the job filter.
        TestSupport.waitFor(() -> people(list).size() > 1 && !people(list).contains("王芳"));
        Ui.click(org.findViewById(R.id.rl_company));
        TestSupport.waitFor(() -> people(list).size() >= 8);
        // With the company dropped, the project selector is accepted again and narrows the list to
        // that project's single person.
        pick(org, R.id.rl_select_project, "翠湖小区");
        TestSupport.waitFor(() -> people(list).equals(List.of("王芳")));
    }

    @Test
    public void addSignerNeedsAnOpinion() {
        ErpServer s = Ui.signedIn();
        // the contract approval's 加签 button opens the organisation list so
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrganizationStructureListActivity.class)
                .putExtra("type", "dimission").putExtra("from", "approvecontract").putExtra("contractCode", "ct1")
                .putExtra("advice_type", 5).putExtra("operateCode", "PD002").putExtra("approverId", "u1");
        // These extras make a person tap open the add-signer screen. The contract code, advice
        // type, operate code and approver id travel with it to the signing request.
        OrganizationStructureListActivity org = TestSupport.start(OrganizationStructureListActivity.class, i);
        ListView list = org.findViewById(R.id.pinned_sListView_organizationlist);
        TestSupport.waitFor(() -> people(list).size() >= 8);
        // The tap goes through clickRow, so the listener gets a real row view at the person's
        // adapter position.
        Ui.clickRow(list, position(list, "王芳"));
        OrganizationAddSignatureActivity sign = (OrganizationAddSignatureActivity) Ui.following(org);
        assertEquals("加签人员", TestSupport.text(sign, R.id.include_head_title));
        assertEquals("保安部", TestSupport.text(sign, R.id.tvjob_organization));

        // Submitting with an empty opinion is refused with a toast before any request is sent.
        Ui.click(sign.findViewById(R.id.include_head_right));
        assertEquals("请填写加签意见", TestSupport.lastToast());
        ((EditText) sign.findViewById(R.id.approve_suggest_et)).setText("请确认保安排班");
        // The counter shows the 7 characters typed out of the 500 allowed.
        assertEquals("已输入7/500个字", TestSupport.text(sign, R.id.approve_suggest_input));
        Ui.click(sign.findViewById(R.id.include_head_right));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "加签完成！".equals(TestSupport.lastToast()));
        assertEquals(ApproveActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        JSONArray steps = s.routes.store.get("contract", "ct1").getJSONArray("histories");
        // The opinion is stored as backReason on the contract's newest history entry, the last
        // element of histories.
        assertEquals("请确认保安排班", steps.getJSONObject(steps.size() - 1).getString("backReason"));
        // the added signer signs first, then it comes back to the one who added her
        assertEquals("u132", s.routes.store.get("contract", "ct1").getString("approverId"));
        assertEquals("u1", s.routes.store.get("contract", "ct1").getString("nextApproverId"));
    }

    @Test
    public void aLetterRowIsNoSigner() {
        Ui.signedIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrganizationStructureListActivity.class)
                .putExtra("type", "dimission").putExtra("from", "approvecontract").putExtra("contractCode", "ct1");
        OrganizationStructureListActivity org = TestSupport.start(OrganizationStructureListActivity.class, i);
        ListView list = org.findViewById(R.id.pinned_sListView_organizationlist);
        TestSupport.waitFor(() -> people(list).size() >= 8);
        // Row 0 of the loaded list is a letter header. Tapping it must neither start a screen nor
        // finish the list.
        assertEquals(OrgaData.ObjBean.RetListBean.PINNED, ((OrgaData.ObjBean.RetListBean) list.getAdapter().getItem(0)).getItem_type());
        Ui.clickRow(list, 0);
        assertTrue(shadowOf(org).getNextStartedActivity() == null && !org.isFinishing());
    }

    @Test
    public void aColleaguesTabsListTheirLogsAndWeeklies() {
        Ui.signedIn();
        // nothing in the app opens the tabs: started with the extras they read, for 李四
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrganizationStructureTabActivity.class)
                .putExtra("targetUserId", "u2").putExtra("name", "李四").putExtra("officeName", "工程部")
                .putExtra("portraitPath", "").putExtra("companyName", "示范物业公司");
        OrganizationStructureTabActivity tabs = TestSupport.start(OrganizationStructureTabActivity.class, i);
        assertEquals("李四", TestSupport.text(tabs, R.id.tv_personName));
        // Each tab's page has its own recycler view, so the log and weekly lists are read one
        // after the other through shown.
        List<?> logs = Ui.rows(shown(tabs, "日志"), 1);
        assertEquals(List.of("更换2栋水泵密封圈"), logs.stream().map(l -> ((JoblogEntity) l).getName()).collect(Collectors.toList()));
        List<?> weeklies = Ui.rows(shown(tabs, "周报"), 1);
        assertEquals(List.of("2026-11-30至2026-12-06周报"),
                weeklies.stream().map(w -> ((WeeklyListEntity) w).getWorkContent()).collect(Collectors.toList()));
    }

    /** taps the tab with that title and gives the list of the page it shows */
    private static RecyclerView shown(OrganizationStructureTabActivity tabs, String title) {
        // The indicator's title views are found by their text, and the first match is tapped. The
        // recycler view is then taken from the fragment at the pager's current index, which
        // assumes getFragments lists the pages' fragments in page order.
        ArrayList<View> found = new ArrayList<>();
        tabs.findViewById(R.id.magic_indicator_organization_tab).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        Ui.click(found.get(0));
        ViewPager pager = tabs.findViewById(R.id.viewPager_organization_tab);
        return tabs.getSupportFragmentManager().getFragments().get(pager.getCurrentItem()).getView()
                .findViewById(R.id.recyclerView_organization_log);
    }

    @Test
    public void todoListAreaPicker() {
        Ui.signedIn();
        // the statistics tile 待办销项 opens the list so
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AllTodoListActivity.class).putExtra("onlyself", "false");
        AllTodoListActivity todos = TestSupport.start(AllTodoListActivity.class, i);
        RecyclerView rv = todos.findViewById(R.id.todoRecords_lv);
        // The list's first rows must have loaded before the filter panel is opened.
        Ui.rows(rv, 2);
        Ui.click(todos.findViewById(R.id.img_arrow_click));
        Ui.click(todos.findViewById(R.id.rl_select_todo_area));
        OrganizationTodoChoseActivity chose = (OrganizationTodoChoseActivity) Ui.following(todos);
        RecyclerView areas = chose.findViewById(R.id.todo_chose_orga_rv);
        List<?> rows = Ui.rows(areas, 2);
        assertEquals("工程部", ((TodoAreaBean) rows.get(1)).getName());
        assertEquals("客服部", ((android.widget.TextView) Ui.row(areas, 0).findViewById(R.id.todo_chose_area_name)).getText().toString());
        Ui.click(Ui.row(areas, 0));
        assertTrue(chose.isFinishing());
        assertEquals("客服部", TestSupport.text(todos, R.id.tv_area));
        // After picking the area, the picker finishes and tv_area shows it. The list reloads to
        // exactly two named to-dos, in any order, so size and containsAll are checked together.
        TestSupport.waitFor(() -> {
            List<String> names = new ArrayList<>();
            for (Object o : Ui.data(rv)) {
                names.add(((TodoListEnity.PageDTO.ListDTO) o).getName());
            }
            return names.size() == 2 && names.containsAll(List.of("消防通道清理", "电梯年检资料"));
        });
    }

    @Test
    public void peopleSearchAndFavourite() {
        ErpServer s = Ui.signedIn();
        OrganizationStructureListActivity org = TestSupport.start(OrganizationStructureListActivity.class, null);
        ListView list = org.findViewById(R.id.pinned_sListView_organizationlist);
        // At least 12 rows counts letter headers plus people. A PINNED row 0 shows the grouping
        // has been applied.
        TestSupport.waitFor(() -> list.getAdapter().getCount() >= 12 && ((OrgaData.ObjBean.RetListBean) list.getAdapter().getItem(0))
                .getItem_type() == OrgaData.ObjBean.RetListBean.PINNED);
        assertEquals("组织结构", TestSupport.text(org, R.id.include_head_title));

        ((SearchView) org.findViewById(R.id.id_searchview)).setQuery("wang", false);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getCount() < 12);
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((OrgaData.ObjBean.RetListBean) list.getAdapter().getItem(i)).getName());
        }
        assertTrue(names.toString(), names.contains("王芳") && !names.contains("张三"));

        int p = position(list, "王芳");
        // Layout passes before and after the long press let the long-press menu be laid out, so
        // its tv_favorite can be found in the window and clicked.
        Ui.layout(org.getWindow().getDecorView());
        // The long-click listener is called directly with a freshly built row view at the person's
        // adapter position, as a real long press would pass.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(p, null, list), p, p);
        Ui.layout(org.getWindow().getDecorView());
        Ui.click(org.getWindow().getDecorView().findViewById(R.id.tv_favorite));
        TestSupport.waitFor(() -> "收藏成功".equals(TestSupport.lastToast()));
        // Exactly one favourite record for u132 must exist after the success toast.
        assertEquals(1, s.routes.store.find("favorite", f -> "u132".equals(f.getString("targetUserId"))).size());

        // img_right opens OrgaFavoriteActivity, which must list just that one favourite.
        Ui.click(org.findViewById(R.id.img_right));
        Activity fav = Ui.following(org);
        assertTrue(fav instanceof OrgaFavoriteActivity);
        RecyclerView favs = fav.findViewById(R.id.rv_favorite);
        TestSupport.waitFor(() -> favs.getAdapter() != null && favs.getAdapter().getItemCount() == 1);
        assertEquals("王芳", ((android.widget.TextView) Ui.row(favs, 0).findViewById(R.id.tvname_organization)).getText().toString());
    }

    @Test
    public void aFirstLoadWithoutPeopleShowsTheError() {
        Ui.signedIn();
        // Clearing MyApp.orgaData removes any list kept from an earlier load, so the screen must
        // fetch people. A handler answering null then leaves the loading layout in its Error
        // state.
        MyApp.orgaData = null;
        String path = "/organizationStructure/personLists";
        Routes.Handler people = TestSupport.server().routes.route(path);
        // routes.add replaces the handler for the path. The finally block adds the saved one back
        // so later tests get real people.
        TestSupport.server().routes.add(path, req -> null);
        try {
            OrganizationStructureListActivity org = TestSupport.start(OrganizationStructureListActivity.class, null);
            LoadingLayout state = org.findViewById(R.id.loadingLayout_organizationlist);
            TestSupport.waitFor(() -> state.getStatus() == LoadingLayout.Error);
        } finally {
            TestSupport.server().routes.add(path, people);
        }
    }

    @Test
    public void theFragmentsSearchShowsTheLastQuerysAnswer() {
        Ui.signedIn();
        // nothing hosts the fragment: it is shown in a screen with the layout whose views it looks up
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.setContentView(R.layout.activity_organization_structure_list);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrganizationStructureListFrament()).commitNow();
        ListView list = host.findViewById(R.id.pinned_sListView_organizationlist);
        TestSupport.waitFor(() -> people(list).size() >= 8);
        // the answer to "z" comes after the answer to "wang"
        String path = "/organization/searchresult/list";
        Routes.Handler search = TestSupport.server().routes.route(path);
        // The answer for "z" is held back 500 ms, while "wang" is sent right after it, so the
        // answers arrive out of order. late records that the stale answer has been sent. Another
        // second then passes so any late update can reach the list. The final check requires the
        // list to show the "wang" result, not the "z" one.
        AtomicBoolean late = new AtomicBoolean();
        TestSupport.server().routes.add(path, req -> {
            if ("z".equals(req.get("name", ""))) {
                Thread.sleep(500);
                late.set(true);
            }
            return search.handle(req);
        });
        try {
            ((SearchView) host.findViewById(R.id.id_searchview)).setQuery("z", false);
            ((SearchView) host.findViewById(R.id.id_searchview)).setQuery("wang", false);
            TestSupport.waitFor(late::get);
            // This waits on the clock only, giving the late answer one full second to show up
            // before the final check.
            long end = System.currentTimeMillis() + 1000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        } finally {
            TestSupport.server().routes.add(path, search);
        }
        assertTrue(people(list).toString(), people(list).contains("王芳") && !people(list).contains("张三"));
    }

    /** the fragment, shown in a screen with the layout whose views it looks up (nothing hosts it) */
    private static AppCompatActivity fragmentShown() {
        // Same hosting as in the search test. commitNow attaches the fragment synchronously, so
        // its views exist on return.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.setContentView(R.layout.activity_organization_structure_list);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrganizationStructureListFrament()).commitNow();
        return host;
    }

    /** touches the side bar on its letter at that index, of count letters, and gives the row the list jumps to */
    private static int jump(AppCompatActivity host, int index, int count) {
        // The bar needs a laid-out size before touches can map to letters. Each touch lands at the
        // vertical centre of a slot, y = height × (index + 0.5) / count; for example, index 3 of 4
        // on a 400-pixel bar gives 350. A down and an up at that point pick the letter. The list's
        // selected position is returned, and the tests treat it as the letter's header row.
        Ui.layout(host.getWindow().getDecorView());
        WaveSideBar bar = host.findViewById(R.id.sidebar_organizationlist);
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * (index + 0.5f) / count, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() * (index + 0.5f) / count, 0));
        ListView list = host.findViewById(R.id.pinned_sListView_organizationlist);
        return list.getSelectedItemPosition();
    }

    @Test
    public void theFragmentsListIsToldOfEveryChange() {
        Ui.signedIn();
        AppCompatActivity host = fragmentShown();
        ListView list = host.findViewById(R.id.pinned_sListView_organizationlist);
        // between two tasks of the main thread, the rows the list knows of are the rows its adapter holds
        long end = System.currentTimeMillis() + 10000;
        while (people(list).size() < 8 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            assertEquals(list.getAdapter().getCount(), list.getCount());
        }
        assertTrue(people(list).size() >= 8);
    }

    @Test
    public void theFragmentsLettersJumpWithinTheSecondSearch() {
        Ui.signedIn();
        AppCompatActivity host = fragmentShown();
        ListView list = host.findViewById(R.id.pinned_sListView_organizationlist);
        TestSupport.waitFor(() -> people(list).size() >= 8);
        SearchView search = host.findViewById(R.id.id_searchview);
        // The sequence is a first search, a clear back to the full list, and a second search. The
        // side-bar jump is then tested within that second search's results.
        search.setQuery("zh", false);
        TestSupport.waitFor(() -> people(list).equals(List.of("张三", "赵安", "赵主管")));
        search.setQuery("", false);
        TestSupport.waitFor(() -> people(list).size() >= 8);
        search.setQuery("主管", false);
        TestSupport.waitFor(() -> people(list).equals(List.of("李主管", "赵主管")));
        // the side bar holds the full list's letters C L W Z: Z is the row of 赵主管's letter
        int row = jump(host, 3, 4);
        // row is the letter header, so row + 1 is the first person under it.
        assertEquals("zhaozhuguan", ((OrgaData.ObjBean.RetListBean) list.getAdapter().getItem(row + 1)).getPinyin());
    }

    @Test
    public void theFragmentsLettersJumpWithinTheReloadedList() {
        ErpServer s = Ui.signedIn();
        AppCompatActivity host = fragmentShown();
        ListView list = host.findViewById(R.id.pinned_sListView_organizationlist);
        TestSupport.waitFor(() -> people(list).size() >= 8);
        // a colleague joins; a search fails, and the error page's 重新加载 loads the list again
        JSONObject anna = new JSONObject();
        anna.put("userId", "u901");
        anna.put("name", "安娜");
        anna.put("pinyin", "anna");
        anna.put("companyName", "示范物业公司");
        anna.put("department", "客服部");
        s.routes.store.insert("user", anna);
        String path = "/organization/searchresult/list";
        Routes.Handler search = TestSupport.server().routes.route(path);
        // A handler that throws makes the search request fail rather than return an empty list.
        TestSupport.server().routes.add(path, req -> {
            throw new IllegalStateException("down");
        });
        try {
            SearchView box = host.findViewById(R.id.id_searchview);
            box.setQuery("x", false);
            LoadingLayout state = host.findViewById(R.id.loadingLayout_organizationlist);
            TestSupport.waitFor(() -> state.getStatus() == LoadingLayout.Error);
            TestSupport.server().routes.add(path, search);
            ArrayList<View> reload = new ArrayList<>();
            state.findViewsWithText(reload, "重新加载", View.FIND_VIEWS_WITH_TEXT);
            Ui.click(reload.get(0));
            TestSupport.waitFor(() -> people(list).contains("安娜"));
            box.setQuery("", false);
            // Nine or more people means the inserted colleague is now part of the full list, and
            // the side bar gains an A at the front.
            TestSupport.waitFor(() -> people(list).size() >= 9);
            // the side bar holds A C L W Z: C is the row of 陈静's letter
            int row = jump(host, 1, 5);
            assertEquals("chenjing", ((OrgaData.ObjBean.RetListBean) list.getAdapter().getItem(row + 1)).getPinyin());
        } finally {
            TestSupport.server().routes.add(path, search);
            // The inserted user is removed by its "id" field, so other tests keep the original set
            // of people.
            s.routes.store.delete("user", anna.getString("id"));
        }
    }
}
