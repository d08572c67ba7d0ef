package info.jalnoria.taurus.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import erpserver.ErpServer;
import info.jalnoria.taurus.R;
import info.jalnoria.taurus.TestSupport;
import info.jalnoria.taurus.entity.organizationstructure.OrgaData;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrgaFavoriteActivity;
import info.jalnoria.taurus.ui.activity.organizationstructure.OrganizationStructureListActivity;

/** Job 1: the work grid's 组织架构 (F054): people by letter, search by name, keep one as a favourite and see it listed. */
@RunWith(RobolectricTestRunner.class)
public class OrgStructureTest {

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((OrgaData.ObjBean.RetListBean) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void peopleSearchAndFavourite() {
        ErpServer s = Ui.signedIn();
        OrganizationStructureListActivity org = TestSupport.start(OrganizationStructureListActivity.class, null);
        ListView list = org.findViewById(R.id.pinned_sListView_organizationlist);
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
        Ui.layout(org.getWindow().getDecorView());
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(p, null, list), p, p);
        Ui.layout(org.getWindow().getDecorView());
        Ui.click(org.getWindow().getDecorView().findViewById(R.id.tv_favorite));
        TestSupport.waitFor(() -> "收藏成功".equals(TestSupport.lastToast()));
        assertEquals(1, s.routes.store.find("favorite", f -> "u132".equals(f.getString("targetUserId"))).size());

        Ui.click(org.findViewById(R.id.img_right));
        Activity fav = Ui.following(org);
        assertTrue(fav instanceof OrgaFavoriteActivity);
        RecyclerView favs = fav.findViewById(R.id.rv_favorite);
        TestSupport.waitFor(() -> favs.getAdapter() != null && favs.getAdapter().getItemCount() == 1);
        assertEquals("王芳", ((android.widget.TextView) Ui.row(favs, 0).findViewById(R.id.tvname_organization)).getText().toString());
    }
}
