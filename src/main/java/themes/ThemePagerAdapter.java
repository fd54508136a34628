/*
 * Builds one pager page per entry of themeList. Glide loads the background from the image host
 * base joined with the theme's image name, and the shared label is drawn over it in the theme's
 * colour and size. The context, themeList, label and inflater fields are used without checks, so
 * all of them must be set before the pager asks for pages.
 */
package themes;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.teldatra.motivation.R;

import java.util.ArrayList;

import common.AppConfig;
import model.Theme;

/** The theme sheet's pages: each theme's background image with the label drawn in the theme's text colour and size. */
public class ThemePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<Theme> themeList;
    public String label;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return themeList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Theme theme = themeList.get(position);
        View page = inflater.inflate(R.layout.item_theme, container, false);
        Glide.with(context).load(AppConfig.imageBaseUrl + theme.imageName).centerCrop()
                .into((ImageView) page.findViewById(R.id.theme_image));
        TextView text = page.findViewById(R.id.theme_text);
        text.setText(label);
        // A colour string that parseColor rejects throws here. The error is only logged, so the
        // page still shows, with the text in the view's default colour.
        try {
            text.setTextColor(Color.parseColor(theme.fontColor));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The one-argument setTextSize reads fontSize as scaled pixels.
        text.setTextSize(theme.fontSize);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
