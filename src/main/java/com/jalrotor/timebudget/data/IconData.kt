/*
 * Builds the fixed catalog of icons a user can pick from, each an IconModel of the DRAWABLE kind
 * pointing at a drawable resource. Construction does all the work: the icons property is filled
 * from getColorIcons, which lists the activity pictures first and the plain color swatches after
 * them, and the init block then appends the getDefault circle at the end. Callers read the result
 * through getIconList or the public icons property, and both hand out the same mutable list, so a
 * change made through one is seen by every other holder of this instance.
 */
package com.jalrotor.timebudget.data

import com.jalrotor.timebudget.model.IconModel
import com.jalrotor.timebudget3.R

/**
 * Each instance builds its own list, and nothing is shared or cached between instances, so every
 * construction allocates all the IconModel entries again.
 */
class IconData {

    /**
     * Property initializers and init blocks run in the order they are written, so this list is
     * complete before the init block below appends to it. Because it is a public var, the list can
     * also be replaced outright, and getIconList then returns whatever list was last assigned.
     */
    var icons : MutableList<IconModel> = ArrayList(getColorIcons())

    init {
        // The default goes last: with 86 activity icons and 9 color icons ahead of it, the circle
        // sits at index 95 of a 96-entry list.
        icons.add(getDefault())
    }

    /**
     * Builds a new IconModel on every call instead of returning the entry stored in icons, so each
     * caller gets a separate object; the init block uses this to add the list's last entry.
     */
    fun getDefault(): IconModel {
        return IconModel(IconModel.DRAWABLE, R.drawable.ic_circle)
    }

    /**
     * Returns the live list itself, only typed as read-only, so entries added or removed through
     * the icons property show up here as well.
     */
    fun getIconList(): List<IconModel> {
        return icons
    }

    /**
     * Runs from the property initializer while icons is still unassigned, which works because it
     * reads no instance state and only builds and returns its own list.
     */
    private fun getColorIcons(): List<IconModel> {
        // This local shadows the icons property, so every add below goes into this new list, not
        // into the field.
        val icons: MutableList<IconModel> = ArrayList()

        // One variable is reassigned for each entry, and every IconModel is added right after it
        // is built, so the list order matches the order of these lines.
        var icon: IconModel
        // Every entry in the catalog shares this one kind; only the drawable resource differs from
        // entry to entry.
        val type = IconModel.DRAWABLE

        // Activities
        icon = IconModel(type, R.drawable.ic_task_1_service_people)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_2_dental_care)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_3_music_conductor)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_4_electricity)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_4_electricity_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_5_jarum_suntik)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_6_office)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_6_office_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_7_money_graphic)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_7_money_graphic_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_8_football)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_9_book)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_9_book_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_10_weapon)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_11_screwdriver)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_11_screwdriver_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_12_sleep)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_13_mic_recorder)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_14_construction)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_14_construction_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_15_police)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_16_camera)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_16_camera_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_16_camera_c)
        icons.add(icon)

        // The activity block continues after the blank line: the 24 entries above and the 62 from
        // here to the end of the block make up the 86 activity icons.
        icon = IconModel(type, R.drawable.ic_task_17_plane)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_18_canvas_and_paint)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_19_sulap)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_19_sulap_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_20_diver)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_21_housekeeper)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_21_housekeeper_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_21_housekeeper_c)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_22_gardener)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_22_gardener_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_22_gardener_c)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_23_detective)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_25_carpenter)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_26_architect)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_27_creative_thinking)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_27_creative_thinking_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_28_decision_making)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_28_decision_making_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_30_pirate)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_31_communication)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_31_communication_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_32_accountant)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_33_astronomy)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_33_astronomy_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_35_teach)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_36_interpersonal)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_36_interpersonal_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_36_interpersonal_c)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_37_teamwork)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_37_teamwork_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_37_teamwork_c)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_38_pemadam)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_40_coding)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_43_youtuber)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_44_gamer)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_45_task)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_46_masak)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_46_masak_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_47_data)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_48_listening)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_49_realestate)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_51_hacker)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_52_perminyakan)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_58_observe)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_58_observe_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_58_observe_c)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_62_running)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_62_running_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_63_silat)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_63_silat_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_64_gulat)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_64_gulat_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_65_travel)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_65_travel_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_65_travel_c)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_67_security_engineer)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_68_invest)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_69_beauty)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_69_beauty_b)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_69_beauty_c)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_70_extreme_sport)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_70_extreme_sport_b)
        icons.add(icon)


        // Colors
        icon = IconModel(type, R.drawable.ic_task_500_pink)
        // The color swatches follow the 86 activity icons, so pink lands at index 86 and orange,
        // the last of the nine, at index 94.
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_501_blue)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_502_red)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_503_yellow)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_504_green_light)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_505_green)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_506_amber)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_507_purple)
        icons.add(icon)
        icon = IconModel(type, R.drawable.ic_task_508_orange)
        icons.add(icon)

        // The property initializer copies this list into another ArrayList, so the list built here
        // is not kept after construction.
        return icons
    }
}
