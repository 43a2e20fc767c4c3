/*
 * Fills the home list with 20 rows that stay the same for a whole calendar day. On the first run
 * of a new day it picks 20 random contents and up to 20 image names from the my_images assets and
 * saves their ids, names and the date in preferences; every run then rebuilds rows from those
 * saved values. Any failure on the way is caught and shown as a toast.
 */
package app.ui.home;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvitix.juzi.data.model.MainContent;
import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.util.AppUtilsKt;
import app.util.LoadTask;

public class MainContentLoader extends LoadTask{

    public final MainFragment fragment;

    public MainContentLoader(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void execute() {
        try {
            //获取每日数据
            long currentTime = System.currentTimeMillis();
            Date date = new Date(currentTime);
            // Formatting to year-month-day makes any two runs on the same local day compare equal.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String today = simpleDateFormat.format(date);
            //上次加载数据的日期
            String oldDay = AppUtilsKt.getSmartPrefs().preferences.getString("KEY_DAY_INFO", "");
            // A new pick happens on first launch, when no date is stored, or when the stored date
            // differs from today.
            if(oldDay.isEmpty()||!oldDay.equals(today)){
                AppUtilsKt.putPref("KEY_DAY_INFO",today);
                List<Content> contentList = Content.randomGetContentList(20);
                ArrayList<Long> list = new ArrayList<>();
                for (Content content : contentList) {
                    list.add(content.getId());
                }
                //设置每日加载的数据
                String content = GsonUtils.getGson().toJson(list);
                String[] fileNames = fragment.getActivity().getAssets().list("my_images");
                // Works on a copy so the swaps below do not touch the array list() returned.
                fileNames = Arrays.copyOf(fileNames, fileNames.length);
                if (fileNames.length > 20) {
                    //随机打乱末尾20个位置后取这20张图片
                    for (int i = fileNames.length, j; fileNames.length - i < 20; i--) {
                        j = (int) Math.floor(Math.random() * i);
                        String temp = fileNames[j];
                        fileNames[j] = fileNames[i - 1];
                        fileNames[i - 1] = temp;
                    }
                    // With 20 or fewer names the array is saved unshuffled and whole.
                    fileNames = Arrays.copyOfRange(fileNames, fileNames.length - 20, fileNames.length);
                }
                AppUtilsKt.putPref("KEY_MAIN_IMAGE_NAMES", GsonUtils.getGson().toJson(fileNames));
                AppUtilsKt.putPref("KEY_MAIN_CONTENT_IDS",content);
            }
            // Reads back the saved ids and names, so days with no new pick reuse the earlier
            // choice.
            List<Long> contentList = GsonUtils.getGson().fromJson(AppUtilsKt.getSmartPrefs().preferences.getString("KEY_MAIN_CONTENT_IDS", ""),new TypeToken<List<Long>>(){}.getType());
            List<String> imageNames = GsonUtils.getGson().fromJson(AppUtilsKt.getSmartPrefs().preferences.getString("KEY_MAIN_IMAGE_NAMES", ""),new TypeToken<List<String>>(){}.getType());
            List<Content> realContentList = Content.getContentListByIds(contentList);
            // Assumes exactly 20 contents and 20 names; fewer of either makes get throw, the catch
            // shows the failure toast and rows already added remain.
            for (int i = 0; i < 20; i++) {
                boolean isCollect = MyCollect.isCollect(realContentList.get(i).getId());
                fragment.contents.add(new MainContent(imageNames.get(i), realContentList.get(i), isCollect, 1));
            }
        }catch (Exception e){
            ToastUtils.showShort("数据加载失败");
        }
    }
}
