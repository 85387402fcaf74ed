/*
 * Builds the home dashboard grid. Each entry of the menu list is compared, ignoring case, with a
 * fixed set of string resources, and the matching row gets its own color, icon, label and click
 * action. The constructor splits the menu-visibility list into per-section sub-menu lists, and
 * click handlers hand those lists to the destination screen through its static setter before
 * starting it. Labels come from getMenuName, which looks up the key in the same visibility list.
 * Five sections depend on the plate-login preference: its value at construction greys them out,
 * and its value at click time decides between opening the screen and showing a dialog.
 */
package com.evnerio.MyFleetDemo.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerio.MyFleetDemo.HomeActivity;
import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.Viecolo.ViecoloHome;
import com.evnerio.MyFleetDemo.carburante.CarburanteActivity;
import com.evnerio.MyFleetDemo.data.ClsMenuVisibilityData;
import com.evnerio.MyFleetDemo.documents.IstruzioniPerUsoServiziActivity;
import com.evnerio.MyFleetDemo.manutenzione.ManutenzioneHome;
import com.evnerio.MyFleetDemo.scadenzari.ScadenzariActivity;
import com.evnerio.MyFleetDemo.sinistri.SinistriHome;
import com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsHome;
import com.evnerio.MyFleetDemo.stato.StatoHome;
import com.evnerio.MyFleetDemo.utility.PreferenceData;

import java.util.ArrayList;

/**
 * This is the adapter for child contain_home .
 */

public class RecyclerViewHomeAdapter extends RecyclerView.Adapter<RecyclerViewHomeAdapter.DataObjectHolder> {
    /**
     * Menu keys in display order. Its size is the item count, and each entry selects one branch in
     * onBindViewHolder.
     */
    private ArrayList<String> arrayMenu = null;
    private HomeActivity homeActivity = null;
    private Context context = null;
    /**
     * Holds the last label found by getMenuName and is kept between calls. A lookup with no match
     * therefore returns the label of the previous successful lookup, or null if there was none.
     */
    private String menuName = null;
    /**
     * Sub-menu entries for one section each, filled once in the constructor and passed to that
     * section's screen on click. Entries added to arrayMenuVisibility later are not copied into
     * them.
     */
    private ArrayList<ClsMenuVisibilityData> arraySubMenuManuten = null;
    private ArrayList<ClsMenuVisibilityData> arraySubMenuVeicolo = null;
    private ArrayList<ClsMenuVisibilityData> arraySubMenuStato = null;
    private ArrayList<ClsMenuVisibilityData> arraySubMenySinistri = null;
    /**
     * Snapshot of the plate-login preference taken at construction. It drives only the colors; the
     * click handlers read the preference again.
     */
    private boolean loginWithTarga = false;
    /**
     * Full visibility list, kept so getMenuName can look up display labels for every row.
     */
    private ArrayList<ClsMenuVisibilityData> arrayMenuVisibility = null;

    public RecyclerViewHomeAdapter(HomeActivity homeActivity, ArrayList<String> arrayMenu, ArrayList<ClsMenuVisibilityData> arrayMenuVisibility) {
        this.homeActivity = homeActivity;
        this.context = homeActivity;
        this.arrayMenu = arrayMenu;
        this.arrayMenuVisibility = arrayMenuVisibility;
        loginWithTarga = PreferenceData.getPrefIsLoginWithTarga(context);

        // Each of the four passes scans the whole visibility list and keeps the entries whose menu
        // key equals the section's string resource, ignoring case. For example, a list with two
        // entries keyed like R.string.manutenzione and one keyed like R.string.viecolo leaves two
        // entries in arraySubMenuManuten and one in arraySubMenuVeicolo. An entry with a null key
        // throws here.
        arraySubMenuManuten = new ArrayList<>();
        for (int i = 0; i < arrayMenuVisibility.size(); i++) {
            if (arrayMenuVisibility.get(i).getMenuKey().equalsIgnoreCase(context.getString(R.string.manutenzione))) {
                this.arraySubMenuManuten.add(arrayMenuVisibility.get(i));
            }
        }

        arraySubMenuVeicolo = new ArrayList<>();
        for (int i = 0; i < arrayMenuVisibility.size(); i++) {
            if (arrayMenuVisibility.get(i).getMenuKey().equalsIgnoreCase(context.getString(R.string.viecolo))) {
                this.arraySubMenuVeicolo.add(arrayMenuVisibility.get(i));
            }
        }

        arraySubMenuStato = new ArrayList<>();
        for (int i = 0; i < arrayMenuVisibility.size(); i++) {
            if (arrayMenuVisibility.get(i).getMenuKey().equalsIgnoreCase(context.getString(R.string.stato))) {
                this.arraySubMenuStato.add(arrayMenuVisibility.get(i));
            }
        }

        arraySubMenySinistri = new ArrayList<>();
        for (int i = 0; i < arrayMenuVisibility.size(); i++) {
            if (arrayMenuVisibility.get(i).getMenuKey().equalsIgnoreCase(context.getString(R.string.sinistro))) {
                this.arraySubMenySinistri.add(arrayMenuVisibility.get(i));
            }
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. Every row
        // uses the same layout whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_layout_of_container_home, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        // The branches compare the entry with the resource strings in turn. An entry that matches
        // none of them gets no color, label, icon or listener set in this method.
        if (arrayMenu.get(position).equalsIgnoreCase(context.getString(R.string.manutenzione))) {
            holder.relChildRoot.setBackgroundColor(ContextCompat.getColor(homeActivity, R.color.dashboard_one_color));
            // The label shown is the display name taken from the visibility list, not the resource
            // string used for matching.
            holder.txtmanu.setText(getMenuName(context.getString(R.string.manutenzione)));
            holder.imgDashboard.setImageResource(R.drawable.ic_one);

            holder.relChildRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sub-menu list travels through the static setter, not the Intent, and is
                    // set before the activity is started.
                    ManutenzioneHome.setArrayListSubMenuData(arraySubMenuManuten);
                    Intent it = new Intent(homeActivity, ManutenzioneHome.class);
                    callActivity(it);
                }
            });
        } else if (arrayMenu.get(position).equalsIgnoreCase(context.getString(R.string.viecolo))) {
            holder.relChildRoot.setBackgroundColor(ContextCompat.getColor(homeActivity, R.color.dashboard_two_color));
            holder.txtmanu.setText(getMenuName(context.getString(R.string.viecolo)));
            holder.imgDashboard.setImageResource(R.drawable.ic_two);

            holder.relChildRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViecoloHome.setArrayListSubMenuViecolo(arraySubMenuVeicolo);
                    Intent it = new Intent(homeActivity, ViecoloHome.class);
                    callActivity(it);
                }
            });
        } else if (arrayMenu.get(position).equalsIgnoreCase(context.getString(R.string.stato))) {
            holder.relChildRoot.setBackgroundColor(ContextCompat.getColor(homeActivity, R.color.dashboard_three_color));
            holder.txtmanu.setText(getMenuName(context.getString(R.string.stato)));
            holder.imgDashboard.setImageResource(R.drawable.ic_three);

            holder.relChildRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatoHome.setArrayListSubMenuStato(arraySubMenuStato);
                    Intent it = new Intent(homeActivity, StatoHome.class);
                    callActivity(it);
                }
            });
        } else if (arrayMenu.get(position).equalsIgnoreCase(context.getString(R.string.sinistro))) {
            // Background and text turn grey when the snapshot says the user did not log in with a
            // plate. Text color is changed only in that case; otherwise the holder keeps whatever
            // color it already had.
            holder.relChildRoot.setBackgroundColor(loginWithTarga ? ContextCompat.getColor(homeActivity, R.color.dashboard_four_color) : ContextCompat.getColor(homeActivity, R.color.lite_gray_menu_disable));
            if (!loginWithTarga)
                holder.txtmanu.setTextColor(ContextCompat.getColor(context, R.color.lite_gray_menu_text_disable));

            holder.txtmanu.setText(getMenuName(context.getString(R.string.sinistro)));
            holder.imgDashboard.setImageResource(R.drawable.ic_four);

            holder.relChildRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the preference again at click time, so whether the dialog appears
                    // follows the current login state even if the colors came from an older value.
                    if (!PreferenceData.getPrefIsLoginWithTarga(context)) {
                        showDisableMessageDialog();
                        return;
                    }
                    SinistriHome.setArrayListSubMenuSinistri(arraySubMenySinistri);
                    Intent it = new Intent(homeActivity, SinistriHome.class);
                    callActivity(it);
                }
            });
        } else if (arrayMenu.get(position).equalsIgnoreCase(context.getString(R.string.soccors_stradale))) {
            holder.relChildRoot.setBackgroundColor(loginWithTarga ? ContextCompat.getColor(homeActivity, R.color.dashboard_five_color) : ContextCompat.getColor(homeActivity, R.color.lite_gray_menu_disable));
            // Unlike the other gated sections, this one sets the text color in both cases: the
            // first dashboard color when enabled, and white when not.
            holder.txtmanu.setTextColor(loginWithTarga ? ContextCompat.getColor(homeActivity, R.color.dashboard_one_color) : ContextCompat.getColor(homeActivity, R.color.white));

            holder.txtmanu.setText(getMenuName(context.getString(R.string.soccors_stradale)));
            holder.imgDashboard.setImageResource(R.drawable.ic_five);

            holder.relChildRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PreferenceData.getPrefIsLoginWithTarga(context)) {
                        showDisableMessageDialog();
                        return;
                    }
                    // No sub-menu list is passed for this section; only the activity class is
                    // chosen.
                    Intent it = new Intent(homeActivity, SoccorsHome.class);
                    callActivity(it);
                }
            });
        } else if (arrayMenu.get(position).equalsIgnoreCase(context.getString(R.string.carburante))) {
            holder.relChildRoot.setBackgroundColor(loginWithTarga ? ContextCompat.getColor(homeActivity, R.color.dashboard_six_color) : ContextCompat.getColor(homeActivity, R.color.lite_gray_menu_disable));
            if (!loginWithTarga)
                holder.txtmanu.setTextColor(ContextCompat.getColor(context, R.color.lite_gray_menu_text_disable));
            holder.txtmanu.setText(getMenuName(context.getString(R.string.carburante)));
            holder.imgDashboard.setImageResource(R.drawable.ic_six);

            holder.relChildRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PreferenceData.getPrefIsLoginWithTarga(context)) {
                        showDisableMessageDialog();
                        return;
                    }
                    Intent it = new Intent(homeActivity, CarburanteActivity.class);
                    // Sends the label currently shown in this row, which is the name from
                    // getMenuName, as the "MenuName" extra.
                    it.putExtra("MenuName", holder.txtmanu.getText().toString());
                    callActivity(it);
                }
            });
        } else if (arrayMenu.get(position).equalsIgnoreCase(context.getString(R.string.scadenari))) {
            holder.relChildRoot.setBackgroundColor(loginWithTarga ? ContextCompat.getColor(homeActivity, R.color.dashboard_seven_color) : ContextCompat.getColor(homeActivity, R.color.lite_gray_menu_disable));
            if (!loginWithTarga)
                holder.txtmanu.setTextColor(ContextCompat.getColor(context, R.color.lite_gray_menu_text_disable));
            holder.txtmanu.setText(getMenuName(context.getString(R.string.scadenari)));
            holder.imgDashboard.setImageResource(R.drawable.ic_seven);

            holder.relChildRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PreferenceData.getPrefIsLoginWithTarga(context)) {
                        showDisableMessageDialog();
                        return;
                    }
                    Intent it = new Intent(homeActivity, ScadenzariActivity.class);
                    it.putExtra("MenuName", holder.txtmanu.getText().toString());
                    callActivity(it);
                }
            });
        } else if (arrayMenu.get(position).equalsIgnoreCase(context.getString(R.string.lstruzioni_uso))) {
            holder.relChildRoot.setBackgroundColor(loginWithTarga ? ContextCompat.getColor(homeActivity, R.color.dashboard_eight_color) : ContextCompat.getColor(homeActivity, R.color.lite_gray_menu_disable));
            if (!loginWithTarga)
                holder.txtmanu.setTextColor(ContextCompat.getColor(context, R.color.lite_gray_menu_text_disable));
            holder.txtmanu.setText(getMenuName(context.getString(R.string.lstruzioni_uso)));
            holder.imgDashboard.setImageResource(R.drawable.ic_eight);

            holder.relChildRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PreferenceData.getPrefIsLoginWithTarga(context)) {
                        showDisableMessageDialog();
                        return;
                    }
                    Intent it = new Intent(homeActivity, IstruzioniPerUsoServiziActivity.class);
                    it.putExtra("MenuName", holder.txtmanu.getText().toString());
                    callActivity(it);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per menu key, including any key that matches no branch.
        return arrayMenu.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txtmanu)
        protected TextView txtmanu;

        @Bind(R.id.relChildRoot)
        protected RelativeLayout relChildRoot;

        @Bind(R.id.imgDashboard)
        protected ImageView imgDashboard;

        DataObjectHolder(View itemView) {
            super(itemView);
            // Runs in the constructor so the fields are set before onBindViewHolder reads them. A
            // layout missing one of the ids fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shown when a plate-gated section is tapped without a plate login; the message asks the user
     * to log in again and enter the plate number too. The dialog is not cancelable, so only the OK
     * button closes it; with a null listener that button just dismisses.
     */
    private void showDisableMessageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Per questa funzionalità effettua nuovamente il login inserendo anche il numero di targa.");
        builder.setPositiveButton(context.getString(R.string.ok), null);

        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Scans the whole list without stopping at the first match, so when several entries share a
     * key the last one's name wins. For example, keys [A, B, A] with names [x, y, z] give z for A.
     */
    private String getMenuName(final String menuKey) {
        for (int i = 0; i < arrayMenuVisibility.size(); i++) {
            if (arrayMenuVisibility.get(i).getMenuKey().equalsIgnoreCase(menuKey)) {
                menuName = arrayMenuVisibility.get(i).getMenu();
            }
        }
        return menuName;
    }

    /**
     * overridePendingTransition must come right after startActivity to replace the default
     * transition with a fade in and fade out.
     */
    private void callActivity(Intent it) {
        homeActivity.startActivity(it);
        homeActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
