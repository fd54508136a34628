package app.navigation;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import activity.listeners.SettingsResponseListener;

import com.google.android.gms.internal.ads.l81;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.material.navigation.NavigationView;
import com.teldatra.motivation.Activity.ActivityDownloads;
import com.teldatra.motivation.Activity.ActivityFavourites;
import com.teldatra.motivation.Activity.ActivityMain;
import com.teldatra.motivation.Activity.ActivitySettings;
import com.teldatra.motivation.Activity.ActivityWAPSaver;
import com.teldatra.motivation.R;

import d8.e_2;

import e8.a0_2;
import e8.x_2;
import e8.y_2;

import ea.d_2;
import ea.f_2;

import f8.u_2;

import java.util.Collection;
import java.util.Collections;
import java.util.WeakHashMap;

import k.m_2;
import k.o_2;

import k0.f2_2;
import k0.i2_2;
import k0.x0_2;

import l.p3_2;

import l0.j_2;
import l0.k_2;
import l0.l_2;

import me.s_2;

import p9.q_2;
import p9.t_2;

/**
 * Many callback interfaces rest on one untyped target field, and each method that uses it casts it
 * to the type it needs, except a, which returns it as is. The drawer-menu handler i closes an open
 * drawer, then switches the main activity's pager page, starts another screen or opens a link. o
 * copies window insets into the navigation view's padding. buildGraph links provider objects built
 * from a module held in target.
 */
public class NavigationDrawerHandler implements y_2, u_2, i9.a_2, k0.u_2, m_2, s_2, q4.b_2 {

    /**
     * Holds whatever the chosen constructor supplied. A method whose cast doesn't match the stored
     * object throws ClassCastException.
     */
    public Object target;

    public NavigationDrawerHandler() {

        // Elements of a WeakHashMap-backed set are held weakly, so being in the set does not keep
        // them from garbage collection.
        this.target =  Collections.newSetFromMap(new WeakHashMap());

    }


    public NavigationDrawerHandler(Object object) {
        this.target=object;

    }

    /**
     * For any i other than 2, target becomes a k_2 (below API 26) or an l_2 (API 26 and up), each
     * built with this handler. With i == 2, target stays null.
     */
    public NavigationDrawerHandler(int i) {

        if (i!=2) {
            if (Build.VERSION.SDK_INT<26) {
                this.target = new k_2(this);
            } else {
                this.target = new l_2(this);

            }
        }

    }

    /**
     * Both ints are ignored and target stays null.
     */
    public NavigationDrawerHandler(int i, int i1) {
    }

    @Override
    public Object a() {
        return this.target;
    }

    @Override
    public boolean b() {
        return ((x_2) this.target).d();
    }

    @Override
    public void c(Bundle bundle) {
    }

    @Override
    public void d(int i) {
    }

    /**
     * Calls m on every connection held in the client's O map, then resets V.p to an empty set.
     */
    @Override
    public void e() {
        a0_2 client = (a0_2) this.target;
        for (d8.c_2 connection : (Collection<d8.c_2>) client.O.values()) {
            connection.m();
        }
        client.V.p = Collections.emptySet();
    }

    /**
     * Runs under client.J's lock. It replaces client.T with a fresh e8.u_2 built from the client's
     * fields, starts it with e, then signals every thread waiting on K so they see the new T. The
     * finally block releases the lock even if construction or e throws.
     */
    @Override
    public void f() {
        a0_2 client = (a0_2) this.target;
        client.J.lock();
        try {
            client.T = new e8.u_2(client, client.Q, client.R, client.M, client.S, client.J, client.L);
            client.T.e();
            client.K.signalAll();
        } finally {
            client.J.unlock();
        }
    }

    @Override
    public void g(c8.b_2 result, e_2 api, boolean optional) {
    }

    @Override
    public boolean h() {
        return true;
    }

    @Override
    public i2_2 o(View view, i2_2 insets) {
        t_2 insetsLayout = (t_2) this.target;
        // The rect is created on the first insets pass and reused afterwards.
        if (insetsLayout.K == null) {
            insetsLayout.K = new Rect();
        }
        ((t_2) this.target).K.set(insets.b(), insets.d(), insets.c(), insets.a());
        q_2 presenter = ((NavigationView) this.target).R;
        int top = insets.d();
        // Header top padding is recomputed only when the top inset changes. It equals the inset
        // when presenter.K has no children and g0 is set, otherwise 0. Example: top 63, no
        // children, g0 true gives 63; with one child it gives 0.
        if (presenter.i0 != top) {
            presenter.i0 = top;
            int topPadding = (presenter.K.getChildCount() > 0 || !presenter.g0) ? 0 : presenter.i0;
            View view2 = presenter.J;
            view2.setPadding(0, topPadding, 0, view2.getPaddingBottom());
        }
        View view3 = presenter.J;
        // The bottom padding follows the bottom inset on every call, even when the top is
        // unchanged.
        view3.setPadding(0, view3.getPaddingTop(), 0, insets.a());
        x0_2.b(presenter.K,insets);
        // Drawing is switched off when j() equals d0.c_2.e or target has no J. The view is then
        // invalidated on the next animation frame.
        f2_2 insetsImpl = insets.a;
        ((t_2) this.target).setWillNotDraw(insetsImpl.j().equals(d0.c_2.e) || ((t_2) this.target).J == null);
        ((t_2) this.target).postInvalidateOnAnimation();
        return insetsImpl.c();
    }

    public j_2 findTab(int i) {
        return null;
    }

    public j_2 findPanel(int i) {
        return null;
    }

    public boolean dispatchCommand(int i, int i1, Bundle bundle) {
        return false;
    }

    @Override
    public void r(o_2 menuBuilder) {
    }

    /**
     * Acts only when the NavigationView has a listener in S. That listener must be a
     * SettingsResponseListener, otherwise the cast throws.
     */
    @Override
    public boolean i(o_2 item, MenuItem menu) {
        r9.c_2 listener = ((NavigationView) target).S;
        if (listener != null) {
            ActivityMain activityMain = ((SettingsResponseListener) listener).activity;
            DrawerLayout drawerLayout = (DrawerLayout) activityMain.mainBinding.b;
            View drawer = drawerLayout.e(3);
            if (drawer != null) {
                // b(3) is called only when e(3) found a drawer view and n returns true for it.
                // This happens before the chosen item runs.
                if (DrawerLayout.n(drawer)) {
                    ((DrawerLayout) activityMain.mainBinding.b).b(3);
                }
            }
            // Every path returns false; tab items mark themselves checked. Page indices are
            // elderex 0, photos 1, status 2 and videos 3. nav_home also goes to page 0 and checks
            // nav_elderex.
            if (menu.getItemId() != R.id.nav_home) {
                // These entries start a new activity on top of the main one and leave the pager
                // and checked item as they were.
                if (menu.getItemId() == R.id.nav_favourite) {
                    Intent intent = new Intent(activityMain, ActivityFavourites.class);
                    activityMain.startActivity(intent);
                    return false;
                } else if (menu.getItemId() == R.id.nav_settings) {
                    Intent intent2 = new Intent(activityMain, ActivitySettings.class);
                    activityMain.startActivity(intent2);
                    return false;
                } else if (menu.getItemId() == R.id.nav_status) {
                    ((ViewPager) activityMain.mainBinding.d).setCurrentItem(2);
                    ((NavigationView) activityMain.mainBinding.e).setCheckedItem(R.id.nav_status);
                    return false;
                } else if (menu.getItemId() == R.id.nav_photos) {
                    ((ViewPager) activityMain.mainBinding.d).setCurrentItem(1);
                    ((NavigationView) activityMain.mainBinding.e).setCheckedItem(R.id.nav_photos);
                    return false;
                } else if (menu.getItemId() == R.id.nav_videos) {
                    ((ViewPager) activityMain.mainBinding.d).setCurrentItem(3);
                    ((NavigationView) activityMain.mainBinding.e).setCheckedItem(R.id.nav_videos);
                    return false;
                } else if (menu.getItemId() == R.id.nav_elderex) {

                    ((ViewPager) activityMain.mainBinding.d).setCurrentItem(0);
                    ((NavigationView) activityMain.mainBinding.e).setCheckedItem(R.id.nav_elderex);
                    return false;
                } else if (menu.getItemId() == R.id.nav_downloads) {
                    Intent downloadsIntent = new Intent(activityMain, ActivityDownloads.class);
                    activityMain.startActivity(downloadsIntent);
                    return false;
                } else if (menu.getItemId() == R.id.nav_wa_saver) {
                    Intent saverIntent = new Intent(activityMain, ActivityWAPSaver.class);
                    activityMain.startActivity(saverIntent);
                    return false;
                } else if (menu.getItemId() == R.id.nav_follow_instagram) {
                    // External links go through the activity's openUrl.
                    activityMain.openUrl("https://www.instagram.com/example_account/");
                    return false;
                } else if (menu.getItemId() == R.id.nav_policy) {
                    activityMain.openUrl("https://app.example/app-privacy-policy.html");
                    return false;
                } else if (menu.getItemId() == R.id.nav_rate_us) {

                    // The store link is built from the running package name, so it matches
                    // whatever package the app is installed as.
                    activityMain.openUrl("https://play.google.com/store/apps/details?id=" + activityMain.getPackageName());
                    return false;
                } else {
                    // Unknown ids fall through with no effect.
                    return false;
                }
            } else {
                ((ViewPager) activityMain.mainBinding.d).setCurrentItem(0);
                ((NavigationView) activityMain.mainBinding.e).setCheckedItem(R.id.nav_elderex);
            }
        }
        // Also reached when no listener is set, so the click is ignored.
        return false;
    }


    /**
     * Needs target to be a j.a_2 module; when target is null it throws IllegalStateException
     * naming that class. The fields must be filled in this order because each is built from
     * earlier ones: c and e from b, d from b and c, f from d, e and b, and g from f.
     */
    public p3_2 buildGraph() {
        j.a_2 module = (j.a_2) target;
        if (module == null) {
            throw new IllegalStateException(j.a_2.class.getCanonicalName() + " must be set");
        } else {
            p3_2 graph = new p3_2();
            // The graph's a field points back to the graph itself.
            graph.a = graph;
            graph.b = new f_2(module);
            graph.c = fa.b_2.a(new d_2((fa.c_2) graph.b, 2));
            graph.d = fa.b_2.a(new h5_2((fa.c_2) graph.b, (fa.c_2) graph.c, 19));
            graph.e = fa.b_2.a(new d_2((fa.c_2) graph.b, 0));
            graph.f = fa.b_2.a(new l81((fa.c_2) graph.d, (fa.c_2) graph.e, (fa.c_2) graph.b, 11));
            graph.g = fa.b_2.a(new d_2((fa.c_2) graph.f, 1));
            return graph;
        }
    }

}
