// Stand-in for the one-key login SDK's login page look and its builder: accepts the settings.
package d.e.a.h;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The login page look holds no settings; its builder b_3 ignores every value passed to it, and a()
 * returns a new empty b_2 on each call.
 */
public class b_2 {

    public static class b_3 {
        public b_2 a() { return new b_2(); }
        public void a(Drawable d) {}
        public void b(Drawable d) {}
        public void c(Drawable d) {}
        public void d(Drawable d) {}
        public void e(Drawable d) {}
        public void f(Drawable d) {}
        public void a(boolean b) {}
        public void b(boolean b) {}
        public void c(boolean b) {}
        public void d(boolean b) {}
        public void e(boolean b) {}
        public void f(boolean b) {}
        public void g(boolean b) {}
        public void h(boolean b) {}
        public void i(boolean b) {}
        public void j(boolean b) {}
        public void a(int i) {}
        public void b(int i) {}
        public void c(int i) {}
        public void d(int i) {}
        public void e(int i) {}
        public void f(int i) {}
        public void g(int i) {}
        public void h(int i) {}
        public void i(int i) {}
        public void j(int i) {}
        public void k(int i) {}
        public void l(int i) {}
        public void m(int i) {}
        public void n(int i) {}
        public void o(int i) {}
        public void p(int i) {}
        public void q(int i) {}
        public void r(int i) {}
        public void s(int i) {}
        public void a(String s) {}
        public void b(String s) {}
        public void c(String s) {}
        public void a(String name, String url) {}
        public void b(String name, String url) {}
        public void a(String a, String b, String c, String d, String e) {}
        public void a(int color, int linkColor) {}
        public void a(int a, int b, int c, int gravity) {}
        public void a(View view) {}
        public void a(View view, boolean b, int l, int t, int r, int bottom, Object listener) {}
    }
}
