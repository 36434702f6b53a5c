/*
 * Checks the help screen from a fresh launch. It opens help from the start menu and checks that
 * the list has four rows, with titles and icons in a fixed order. It then taps the second row and
 * inspects the page screen that the tap starts. The page is checked through its title views and
 * through the children of its body layout, in the order the page content sets them.
 */
package com.elrinex.officewars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpListsThePagesAndEachPageIsBuiltFromItsXml() throws Exception {
        MainActivity help = Screens.open(Screens.launch(), R.id.sprav);
        ListView list = help.getListView();
        // The list rows are not laid out by themselves here; populateItems builds the child views
        // so that getChildAt below returns real rows.
        shadowOf(list).populateItems();
        assertEquals(4, list.getCount());
        String[] titles = {"Как играть", "Оружие", "Бонусы", "Персонажи"};
        int[] images = {R.drawable.boss1_pr, R.drawable.o1, R.drawable.bonus_mozg, R.drawable.boss2_pr};
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.rowText)).getText().toString());
            ImageView image = row.findViewById(R.id.rowImage);
            // Each icon is checked by the resource it was created from, not by comparing
            // drawables.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        // Position 1 is the second row, "Оружие", so the page it starts must carry that title and
        // the o1 image.
        shadowOf(list).performItemClick(1);
        XmlJoke page = (XmlJoke) Screens.start(shadowOf(help).getNextStartedActivity());
        assertEquals("Оружие", ((TextView) page.findViewById(R.id.jMainText)).getText().toString());
        assertEquals(R.drawable.o1,
                shadowOf(((ImageView) page.findViewById(R.id.jMainImage)).getDrawable()).getCreatedFromResId());
        LinearLayout body = page.findViewById(R.id.jLinearLayout);
        // the title image and title come first, then the page's image and text tags in order
        assertEquals(11, body.getChildCount());
        // Index 2 is the first element after the two title children, and that opening text must be
        // centered.
        assertTrue(((TextView) body.getChildAt(2)).getText().toString().startsWith("Оружие выбирается"));
        assertEquals(Gravity.CENTER, ((TextView) body.getChildAt(2)).getGravity());
        assertEquals(R.drawable.karandash,
                shadowOf(((ImageView) body.getChildAt(3)).getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) body.getChildAt(4)).getText().toString().startsWith("Карандаш"));
        // Index 9 is a later image tag of the same page, so it shows that tags deep in the page
        // keep their order.
        assertEquals(R.drawable.nokia,
                shadowOf(((ImageView) body.getChildAt(9)).getDrawable()).getCreatedFromResId());
    }
}
