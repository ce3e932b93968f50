package com.jalrotor.timebudget.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePicker
import com.google.firebase.firestore.ListenerRegistration
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import com.jalrotor.timebudget.dialog.DF_AddTask
import com.jalrotor.timebudget.dialog.DF_AddTodo
import com.jalrotor.timebudget.dialog.DF_FAQ
import com.jalrotor.timebudget.dialog.DF_ProVersion
import com.jalrotor.timebudget.eventbus.LifetimePurchased_fromMainActionVM
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.FaqModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.model.TodoModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.CalendarDayLayoutBinding
import com.jalrotor.timebudget3.databinding.FTodoBinding
import com.jalrotor.timebudget3.epoxy.controller.EC_Todo
import com.jalrotor.timebudget3.firestore.TodoUtil
import com.jalrotor.timebudget3.modules.MyBilling
import com.jalrotor.timebudget3.modules.MyImagePicker
import com.jalrotor.timebudget3.modules.ShowcaseMod
import com.jalrotor.timebudget3.util.TempTaskmodel
import com.jalrotor.timebudget3.util.TimeParser

import io.reactivex.subjects.BehaviorSubject

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.GregorianCalendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.PermissionRequest

import timber.log.Timber

class F_Plan : BaseFragment() {

    lateinit var bind: FTodoBinding
    lateinit var epoxyController: EC_Todo
    /**
     * True after a month scroll has cleared the selection and false after a day tap; it picks the
     * empty-list message and stops the anchor date from being highlighted.
     */
    private var isFromScrolling = false
    /**
     * Set true at the end of each month-scroll callback, so the callback fired by the first
     * scrollToMonth after setup does not clear the selection; reset to false before the calendar
     * is rebuilt.
     */
    var oneShootInitCalendar = false //for prevent calendar callback when init
    /**
     * Listener for the month that is currently loaded; initEventDatas replaces it and onDestroy
     * removes it.
     */
    var registration: ListenerRegistration? = null
    /**
     * URI string of the cropped image shown in today's cell; null means the default drawable is
     * used.
     */
    var savedTodayImage: String? = null
    /**
     * Free-user cap on plans in the loaded map; set to Int.MAX_VALUE for pro users when the view
     * is created or when a purchase event arrives.
     */
    private var MAX_ADD_PLAN_PERMONTH = 30

    private val SORT_CREATED = "Created"
    private val SORT_INVEST = "Invest type"
    /**
     * Holds one of the two sort titles, restored from prefs in initSortPowermenu.
     */
    private var MODE_SORT = SORT_CREATED

    private val SUNDAY = "SUN"
    private val MONDAY = "MON"
    private val TUESDAY = "TUE"
    private val WEDNESDAY = "WED"
    private val THURSDAY = "THU"
    private val FRIDAY = "FRI"
    private val SATURDAY = "SAT"

    /**
     * Holds one of the seven three-letter titles, which also serve as menu item titles, header
     * labels and keys for getDayOfWeek.
     */
    private var MODE_FIRSTWEEK = SUNDAY

    /**
     * Fixed when the fragment is constructed, so "today" does not advance past midnight while this
     * instance lives.
     */
    val todayLocaldate = LocalDate.now()
    /**
     * Null means no day is selected, which is the state right after a month scroll.
     */
    var selectedDate: LocalDate? = todayLocaldate //selected date already set
    data class JoinTodoWithTaskModel(val todoModel: TodoModel, val taskModel: TaskModel?)

    /**
     * Created with an empty map, so events.value is non-null before the first load arrives and the
     * value!! reads below do not throw.
     */
    var events = BehaviorSubject.createDefault<Map<LocalDate, List<JoinTodoWithTaskModel>>>(mutableMapOf())


    val WORD_SELECT_DATE = "To see list of plan, you can select date above"
    val WORD_NO_PLAN = "No plan listed today"

    /**
     * Lazy because resources need an attached fragment, which is not available at construction.
     */
    val defTodayImage by lazy {
        resources.getDrawable(R.drawable.default_calendar_today)
    }

    var taskModelList = mutableListOf<TaskModel>()

    /**
     * Lazy, so it is built only on first access in initSortPowermenu, when the fragment is
     * attached and sortCreated and sortInvest, declared below, are already initialized.
     */
    val sortPowermenu by lazy {
        PowerMenu.Builder(requireContext())
                .setHeaderView(R.layout.header_sort_powermenu)
                .addItem(sortCreated)
                .addItem(sortInvest)
                .setAnimation(MenuAnimation.DROP_DOWN)
                .setMenuRadius(8f)
                .setMenuShadow(8f)
                .setTextSize(14)
                .setTextColor(ContextCompat.getColor(requireContext(),R.color.tbBlack))
                .setTextGravity(Gravity.CENTER)
                .setMenuColor(Color.WHITE)
                .setLifecycleOwner(this)
                .setSelectedMenuColor(ContextCompat.getColor(requireContext(),R.color.md_grey_100))
                .setSelectedTextColor(resources.getColor(R.color.tbBlack))

                .build()
    }

    /**
     * Their isSelected flags are set from prefs at start and toggled by sortMenuClicklistener.
     */
    val sortCreated = PowerMenuItem(SORT_CREATED)
    val sortInvest = PowerMenuItem(SORT_INVEST)

    /**
     * Items are added Sunday to Saturday, so a click position matches this order when passed back
     * to setSelection.
     */
    val firstWeekPowermenu by lazy {
        PowerMenu.Builder(requireContext())
                .setHeaderView(R.layout.header_firstweek_powermenu)
                .addItem(itemSunday)
                .addItem(itemMonday)
                .addItem(itemTuesday)
                .addItem(itemWednesday)
                .addItem(itemThursday)
                .addItem(itemFriday)
                .addItem(itemSaturday)
                .setAnimation(MenuAnimation.DROP_DOWN)
                .setMenuRadius(8f)
                .setMenuShadow(8f)
                .setTextSize(14)
                .setTextColor(ContextCompat.getColor(requireContext(),R.color.tbBlack))
                .setTextGravity(Gravity.CENTER)
                .setMenuColor(Color.WHITE)
                .setLifecycleOwner(this)
                .setSelectedMenuColor(ContextCompat.getColor(requireContext(),R.color.md_grey_100))
                .setSelectedTextColor(resources.getColor(R.color.tbBlack))

                .build()
    }

    val itemSunday = PowerMenuItem(SUNDAY)
    val itemMonday = PowerMenuItem(MONDAY)
    val itemTuesday = PowerMenuItem(TUESDAY)
    val itemWednesday = PowerMenuItem(WEDNESDAY)
    val itemThursday = PowerMenuItem(THURSDAY)
    val itemFriday = PowerMenuItem(FRIDAY)
    val itemSaturday = PowerMenuItem(SATURDAY)
    override fun getTAG() = this::class.java.simpleName
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater; the root goes back to the framework as
        // the fragment's view.
        bind = FTodoBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as A_Main).bind.tvToolbarTitle.text = "Plan"
        (activity as A_Main).bind.mToolbar.visibility = View.VISIBLE
        (activity as A_Main).bind.ivMore.visibility = View.VISIBLE
        // Back press closes the activity together with those below it in the task that share its
        // affinity, instead of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finishAffinity()
        }
        taskModelList = prefs.getListTaskmodel(CST.TASKMODEL_LIST).toMutableList()

        savedTodayImage = prefs.prefs.getString(CST.CALENDAR_IMAGE_S, null)
        if(MyBilling.isProUser(requireContext())){ MAX_ADD_PLAN_PERMONTH = Int.MAX_VALUE}
        // The menus restore MODE_SORT and MODE_FIRSTWEEK from prefs; initCalendar reads
        // MODE_FIRSTWEEK, so this order matters.
        initSortPowermenu()
        initFirstweekPowermenu()
        // The epoxy controller must exist before the subscription below calls filterTodosByDate.
        initRvUI()
        initCalendar()
        // Called with no month, it loads the month around today, because selectedDate starts as
        // today.
        initEventDatas()
        onClick()
        initShowcase()
        // A BehaviorSubject replays its current value on subscribe, so this runs at once with the
        // empty map and then again for each map that is not equal to the previous one.
        events.distinctUntilChanged().subscribe { events ->
            Timber.d("EVENTS MODEL UPDATED WITH DISTINCT")
            filterTodosByDate(events)
            bind.calendarView.notifyCalendarChanged()
        }.autoDispose()

    }

    private fun initShowcase(){
        // Runs the two-step hint once; the flag is stored right after the first hint starts, not
        // when it is closed.
        if(! prefs.prefs.getBoolean(CST.IS_SHOWCASE_PLAN_SHOWN, false)){
            ShowcaseMod(requireContext())
                    .show(
                            (activity as A_Main).bind.ivMore,
                            "Click here to open menu:\n\nInformation\nEdit today photo\n",
                            "Click anywhere to close"
                    ){
                        // The second hint, on the add button, is chained in the first hint's close
                        // callback.
                        ShowcaseMod(requireContext())
                                .show(bind.btnAdd, "Click here to see add plan", "Click anywhere to close", NoOpCallback)
                    }
            prefs.setData(CST.IS_SHOWCASE_PLAN_SHOWN, true)
        }
    }

    private fun initSortPowermenu(){
        sortPowermenu.onMenuItemClickListener = sortMenuClicklistener

        // Falls back to SORT_CREATED when nothing is stored.
        MODE_SORT = prefs.prefs.getString(CST.SORT_TODO_MENU_S, SORT_CREATED)!!

        // A stored value matching neither title leaves both items unselected, while
        // filterTodosByDate treats any non-created value as invest order.
        if(MODE_SORT == SORT_CREATED){
            sortCreated.isSelected = true
        }else if (MODE_SORT == SORT_INVEST){
            sortInvest.isSelected = true
        }
    }

    private fun initFirstweekPowermenu(){
        firstWeekPowermenu.onMenuItemClickListener = firstweekMenuClicklistener

        // The stored value must be one of the seven titles, because initCalendar looks up the
        // matching menu item with first(), which throws when nothing matches.
        MODE_FIRSTWEEK = prefs.prefs.getString(CST.FIRSTWEEK_TODO_MENU_S, SUNDAY)!!

        if(MODE_FIRSTWEEK ==  SUNDAY){
            itemSunday.isSelected = true
        }else if (MODE_FIRSTWEEK == MONDAY){
            itemMonday.isSelected = true
        }else if (MODE_FIRSTWEEK == TUESDAY){
            itemTuesday.isSelected = true
        }else if (MODE_FIRSTWEEK == WEDNESDAY){
            itemWednesday.isSelected = true
        }else if (MODE_FIRSTWEEK == THURSDAY){
            itemThursday.isSelected = true
        }else if (MODE_FIRSTWEEK == FRIDAY){
            itemFriday.isSelected = true
        }else if (MODE_FIRSTWEEK == SATURDAY){
            itemSaturday.isSelected = true
        }
    }

    private fun onClick(){
        bind.btnSort.setOnClickListener {
            sortPowermenu.showAsAnchorLeftTop(it)
        }

        bind.btnAdd.setOnClickListener {
            // Reads the latest map held by the subject without waiting for a reload.
            val events = events.value

            // Counts the plans of the loaded month (the map is keyed by date, one list a day).
            if(events!!.values.sumOf { it.size } >= MAX_ADD_PLAN_PERMONTH){
                DF_ProVersion(PurchaseLifetimeLicenseLambda(this)).show(childFragmentManager,"")
            }else{
                DF_AddTodo(AddTodoOnSubmit(this)).show(childFragmentManager, null)
            }
        }

        (activity as A_Main).bind.ivMore.setOnClickListener {
            showToolbarPopupmenu(it)
        }
    }

    /**
     * Dismisses both menus, so either menu's listener can call it after a selection.
     */
    fun dismissSortMenu(){
        sortPowermenu.dismiss()
        firstWeekPowermenu.dismiss()
    }

    private fun initRvUI(){ //rv to be set with model
        // The first lambda opens the edit/delete popup for a tapped item; the second deletes the
        // given model inside a coroutine.
        epoxyController = EC_Todo(requireContext(),
            {
                    item, view, intPosition ->
                showPopupmenu(view, item, intPosition)
            },
            {
                model -> coroutineScope.launch {
                    deleteTodoAndRefresh(model, this@F_Plan)
                }
            }
        )

        epoxyController.setDebugLoggingEnabled(true)
        bind.rvTodo.layoutManager = LinearLayoutManager(requireContext())
        bind.rvTodo.setController(epoxyController)
        // Adds 4 dp of spacing between list items.
        bind.rvTodo.setItemSpacingDp(4)
    }

    fun parseToEventMap(todoModels: List<TodoModel>):MutableMap<LocalDate, MutableList<JoinTodoWithTaskModel>>{

        val eventMap =  mutableMapOf<LocalDate, MutableList<JoinTodoWithTaskModel>>()
        var filteredModel: List<TodoModel>
        val filterdSimpleDateList = mutableListOf<String>()

        // Collects the distinct date strings in first-seen order.
        for (todo in todoModels){
            if(filterdSimpleDateList.contains(todo.simple_date) == false){
                filterdSimpleDateList.add(todo.simple_date)
            }
        }


        for (date in filterdSimpleDateList){
            filteredModel =  todoModels.filter { it.simple_date == date }

            val taskmodelJoined = mutableListOf<JoinTodoWithTaskModel>()

            for (todo in filteredModel){
                // Matches on firestore_id; when several tasks match, the first one is used.
                val taskModels = taskModelList.filter { it.firestore_id == todo.taskid }
                if(taskModels.isEmpty()){
                    taskmodelJoined.add(JoinTodoWithTaskModel(todo,TempTaskmodel.taskModel))
                }else{
                    taskmodelJoined.add(JoinTodoWithTaskModel(todo,taskModels.first()))
                }
            }

            // Converts the string through a Date into a LocalDate; any two strings that parse to
            // the same date would overwrite each other's group.
            val localDate = TimeParser.dateToLocaldate(TimeParser.dateOfSimpleFormat(date))
            eventMap[localDate] = taskmodelJoined
        }
        return eventMap
    }

    /**
     * INVISIBLE keeps the list's space in the layout, unlike GONE.
     */
    fun setRvTodoVisibility(isVisible: Boolean){
        if(isVisible) bind.rvTodo.visibility = View.VISIBLE else bind.rvTodo.visibility = View.INVISIBLE
    }

    /**
     * Picks the selected day's plans from the map, sorts them by MODE_SORT, hands them to the
     * controller and toggles the list and the info message.
     */
    private fun filterTodosByDate(mEvents: Map<LocalDate, List<JoinTodoWithTaskModel>>){

        // With no selection, the list is hidden and the info text is left to the month-scroll
        // listener.
        if(selectedDate == null){ //on selected day
            setRvTodoVisibility(false)
            return
        }

        var filteredTodos = mEvents[selectedDate] //if null becomes empty

        if(filteredTodos == null) filteredTodos = emptyList()

        val sortedTodosList: List<JoinTodoWithTaskModel>

        // Any MODE_SORT value other than SORT_CREATED uses HotlistOrderComparator.
        if(MODE_SORT == SORT_CREATED){
            sortedTodosList = filteredTodos.sortedWith(CreatedDescendingComparator())
        }else{ //invest type
            sortedTodosList = filteredTodos.sortedWith(HotlistOrderComparator())
        }

        // Replaces the controller's contents in place; requestModelBuild then rebuilds the list
        // from them.
        epoxyController.modelTodo.clear()
        epoxyController.modelTodo.addAll(sortedTodosList)
        epoxyController.requestModelBuild()


        // An empty day after a month scroll asks the user to pick a date; an empty day after a tap
        // says it has no plans.
        if(sortedTodosList.isEmpty()){
            setRvTodoVisibility(false)
            if(isFromScrolling){
                setInfoVisibility(true, WORD_SELECT_DATE)
            }else{
                setInfoVisibility(true, WORD_NO_PLAN)
            }
        }else{
            setRvTodoVisibility(true)
            setInfoVisibility(false)
        }

    }

    private fun initCalendar(){
        // Called for each visible cell and again after notifyDateChanged or notifyCalendarChanged;
        // cells are recycled, so each branch resets every view another branch may have changed.
        bind.calendarView.dayBinder = object : DayBinder<DayViewContainer>{
            override fun create(view: View): DayViewContainer = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                val dayText = day.date.dayOfMonth.toString()
                container.textView.text = dayText
                container.day = day

                // Only days of the shown month get highlight, color bars, badge and image;
                // in-dates and out-dates are greyed and cleared.
                if(day.owner == DayOwner.THIS_MONTH){

                    container.textView.setTextColor(resources.getColor(R.color.tbBlack))

                    // After a month scroll, selectedDate is the 15th used as the load anchor, and
                    // isFromScrolling keeps that cell from looking selected.
                    if(day.date == selectedDate){ //selected day init
                        if(! isFromScrolling) container.container.setBackgroundResource(R.drawable.calendar_selected_bg)
                    }else{
                        container.textView.setTextColor(resources.getColor(R.color.tbBlack))
                        container.container.background =  null
                    }

                    // A missing entry and an empty list both count as no plans and go to the else
                    // branch.
                    if(events.value!![day.date] ?: emptyList<JoinTodoWithTaskModel>() != emptyList<JoinTodoWithTaskModel>()){

                        // Clears the bars left by an earlier bind of this cell before adding new
                        // ones.
                        container.eventContainer.removeAllViews()

                        // Bars follow the comparator's order of the day's plans.
                        val dayEvents = events.value!![day.date]!!.sortedWith(HotlistOrderComparator())


                        // Keeps each distinct task once by equals, in order, skipping null tasks.
                        // Example: plans with tasks X, Y and X give two bars, X then Y, each
                        // weighted 1 so they share the width equally.
                        val colorList = mutableListOf<TaskModel>()

                        for (e in dayEvents){
                            if(e.taskModel != null){
                                if( colorList.contains(e.taskModel) == false){
                                    colorList.add(e.taskModel)
                                }
                            }
                        }

                        for (color in colorList){
                            val view = View(requireContext())
                            // Color.parseColor throws IllegalArgumentException on a string it
                            // cannot parse, so each task's color must be in a form it accepts.
                            view.setBackgroundColor(Color.parseColor(color.color))
                            Timber.d("COLOR " + color.color)
                            container.eventContainer.addView(view)

                            // Layout params exist only after addView; 10 is in pixels, and the
                            // cast requires eventContainer to be a LinearLayout.
                            view.layoutParams.height = 10
                            view.layoutParams.apply {
                                this as LinearLayout.LayoutParams
                                weight = 1f
                            }
                        }

                        // Past days that still have plans show the plan count in the badge.
                        // Example: a day before today with 3 plans shows "3".
                        if(day.date  < todayLocaldate){
                            container.containerWarning.visibility = View.VISIBLE
                            container.tvWarning.text = dayEvents.size.toString()
                        }else{
                            container.containerWarning.visibility = View.INVISIBLE
                        }

                    }else{

                        container.containerWarning.visibility = View.INVISIBLE
                        // Removes any image a recycled cell may still hold.
                        Glide.with(container.imageView).clear(container.imageView)
                        container.eventContainer.removeAllViews() //eleminate previous color
                    }

                    // Today's cell shows an image in place of its number, and each bind of it also
                    // refreshes the list title to the selected date.
                    if(day.date == todayLocaldate){
                        selectedDate?.let { setRecyclerviewTitle(it) }
                        container.textView.setTypeface(container.textView.typeface, Typeface.BOLD)
                        container.textView.setTextSize(12f)
                        container.textView.text = ""

                        // A null saved image falls back to the bundled default drawable.
                        if(savedTodayImage == null){
                            Glide.with(requireContext())
                                .load(defTodayImage)
                                .centerCrop()
                                .into(container.imageView)
                        }else{
                            Glide.with(requireContext())
                                .load(Uri.parse(savedTodayImage))
                                .centerCrop()
                                .into(container.imageView)
                        }

                    }else{
                        container.textView.setTypeface(container.textView.typeface, Typeface.NORMAL)
                        container.textView.text = dayText
                        container.textView.setTextSize(14f)
                        // A recycled cell may still hold today's image.
                        Glide.with(container.imageView).clear(container.imageView)
                    }

                }else{
                    container.textView.setTextColor(resources.getColor(R.color.md_grey_300))
                    container.container.background =  null
                    Glide.with(container.imageView).clear(container.imageView)
                    container.eventContainer.removeAllViews() //eleminate previous color
                    container.containerWarning.visibility = View.INVISIBLE
                }
            }
        }

        // The calendar spans January to December of the current year, since withMonth keeps the
        // year.
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.withMonth(1)
        val endMonth = currentMonth.withMonth(12)
        // Resolves the stored title to a DayOfWeek; first() throws if no menu item carries the
        // title in MODE_FIRSTWEEK.
        val firstDayOfWeek = getDayOfWeek(firstWeekPowermenu.itemList.filter { it.title == MODE_FIRSTWEEK }.first().title.toString())
        bind.calendarView.setup(startMonth, endMonth, firstDayOfWeek)
        // This scroll fires the month-scroll listener, whose first call only sets the title
        // because oneShootInitCalendar is still false.
        bind.calendarView.scrollToMonth(currentMonth)

        // month header holding the seven weekday labels
        class MonthViewContainer(view: View) : ViewContainer(view) {
            val day1 = view.findViewById<TextView>(R.id.day1)
            val day2 = view.findViewById<TextView>(R.id.day2)
            val day3 = view.findViewById<TextView>(R.id.day3)
            val day4 = view.findViewById<TextView>(R.id.day4)
            val day5 = view.findViewById<TextView>(R.id.day5)
            val day6 = view.findViewById<TextView>(R.id.day6)
            val day7 = view.findViewById<TextView>(R.id.day7)
        }

        // Rotates the seven labels to start at MODE_FIRSTWEEK, matching the firstDayOfWeek passed
        // to setup. Example: WED gives WED THU FRI SAT SUN MON TUE.
        bind.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer>{
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                when(MODE_FIRSTWEEK ){
                    SUNDAY -> {
                        container.day1.text = SUNDAY
                        container.day2.text = MONDAY
                        container.day3.text = TUESDAY
                        container.day4.text = WEDNESDAY
                        container.day5.text = THURSDAY
                        container.day6.text = FRIDAY
                        container.day7.text = SATURDAY
                    }
                    MONDAY -> {
                        container.day1.text = MONDAY
                        container.day2.text = TUESDAY
                        container.day3.text = WEDNESDAY
                        container.day4.text = THURSDAY
                        container.day5.text = FRIDAY
                        container.day6.text = SATURDAY
                        container.day7.text = SUNDAY
                    }
                    TUESDAY -> {
                        container.day1.text =TUESDAY
                        container.day2.text = WEDNESDAY
                        container.day3.text = THURSDAY
                        container.day4.text = FRIDAY
                        container.day5.text = SATURDAY
                        container.day6.text = SUNDAY
                        container.day7.text = MONDAY
                    }
                    WEDNESDAY -> {
                        container.day1.text = WEDNESDAY
                        container.day2.text = THURSDAY
                        container.day3.text = FRIDAY
                        container.day4.text = SATURDAY
                        container.day5.text = SUNDAY
                        container.day6.text = MONDAY
                        container.day7.text = TUESDAY
                    }
                    THURSDAY -> {
                        container.day1.text = THURSDAY
                        container.day2.text = FRIDAY
                        container.day3.text = SATURDAY
                        container.day4.text = SUNDAY
                        container.day5.text =MONDAY
                        container.day6.text = TUESDAY
                        container.day7.text = WEDNESDAY
                    }
                    FRIDAY -> {
                        container.day1.text = FRIDAY
                        container.day2.text = SATURDAY
                        container.day3.text = SUNDAY
                        container.day4.text = MONDAY
                        container.day5.text = TUESDAY
                        container.day6.text = WEDNESDAY
                        container.day7.text = THURSDAY
                    }

                    SATURDAY -> {
                        container.day1.text = SATURDAY
                        container.day2.text = SUNDAY
                        container.day3.text = MONDAY
                        container.day4.text = TUESDAY
                        container.day5.text = WEDNESDAY
                        container.day6.text = THURSDAY
                        container.day7.text = FRIDAY
                    }

                }

            }
            override fun create(view: View): MonthViewContainer {
                return MonthViewContainer(view)
            }
        }


        // Steps one month from the first visible month, not from the selected date.
        bind.btnNextMonth.setOnClickListener {
            val firstVisibleMonth = bind.calendarView.findFirstVisibleMonth()
            if (firstVisibleMonth != null) {
                bind.calendarView.smoothScrollToMonth(firstVisibleMonth.yearMonth.next)
            }
        }

        bind.btnPrevMonth.setOnClickListener {
            val firstVisibleMonth = bind.calendarView.findFirstVisibleMonth()
            if (firstVisibleMonth != null) {
                bind.calendarView.smoothScrollToMonth(firstVisibleMonth.yearMonth.previous)
            }
        }

        // Fires on every month change, including the one caused by scrollToMonth during setup.
        bind.calendarView.setMonthScrollListener { month ->
            val monthName = DateTimeFormatter.ofPattern("MMMM").format(month.yearMonth)
            val title = monthName.uppercase() + " " + month.yearMonth.year

            if(oneShootInitCalendar){

                isFromScrolling = true //set true

                // Clears the selection and redraws the old cell so its highlight goes away, then
                // reloads data for the new month.
                val oldDate = selectedDate
                if(oldDate != null){
                    selectedDate = null
                    bind.calendarView.notifyDateChanged(oldDate)
                    initEventDatas(month)
                }

                // Passes no message, so the info view shows without new text.
                setInfoVisibility(true)
                setTopContainerPlanVisibility(false)
            }

            oneShootInitCalendar = true
            bind.tvMonth.text = title
        }
    }

    /**
     * Maps a three-letter title to a DayOfWeek; any other string falls back to Sunday.
     */
    fun getDayOfWeek( selectedDay: String ): DayOfWeek{
        when {
            selectedDay == SUNDAY -> {
                return DayOfWeek.SUNDAY
            }
            selectedDay == MONDAY -> {
                return DayOfWeek.MONDAY
            }
            selectedDay == TUESDAY -> {
                return DayOfWeek.TUESDAY
            }
            selectedDay == WEDNESDAY -> {
                return DayOfWeek.WEDNESDAY
            }
            selectedDay == THURSDAY -> {
                return DayOfWeek.THURSDAY
            }
            selectedDay == FRIDAY -> {
                return DayOfWeek.FRIDAY
            }
            selectedDay == SATURDAY -> {
                return DayOfWeek.SATURDAY
            }
        }
        return DayOfWeek.SUNDAY
    }

    private fun setRecyclerviewTitle(date: LocalDate){
        // Formats the date through TimeFormat into the long form used as the list header.
        val formattedRvDate = TimeFormat.formatEEEEdMMMMyyyy(TimeParser.localdateToDate(date))
        bind.tvRvDate.text = formattedRvDate
    }

    /**
     * With a selected date, swaps the Firestore listener for the month around it; with no
     * selection and a month given, anchors selectedDate on that month and recurses to load; with
     * neither, does nothing.
     */
    internal fun initEventDatas(month:CalendarMonth? = null){
        coroutineScope.launch {

            if(selectedDate == null){ //not intended to perform this if today is selected
                if(month != null){
                    // GregorianCalendar months count from 0 while CalendarMonth.month counts from
                    // 1, hence the minus one. Example: month 3 becomes index 2, the 15th of March;
                    // the 15th lies inside every month.
                    val calendar = GregorianCalendar(month.year, month.month - 1, 15)
                    selectedDate = TimeParser.dateToLocaldate(calendar.time)
                    initEventDatas()
                }
            }else{
                // The registration is kept so the next load and onDestroy can remove the listener.
                registration?.remove()
                // The new registration replaces the old one, so only one month listener is active
                // at a time.
                registration = TodoUtil.oneMonthTodos(TimeParser.localdateToDate(selectedDate!!), PublishLoadedTodos(this@F_Plan))
            }
        }
    }

    private fun setTopContainerPlanVisibility(isVisible: Boolean){
        // Runs the top-level overload that takes the fragment on the main dispatcher.
        coroutineScope.launch(Dispatchers.Main) {
            setTopContainerPlanVisibility(isVisible,this@F_Plan)
        }
    }

    private fun setInfoVisibility(isVisible: Boolean, msg: String? = null){
        coroutineScope.launch(Dispatchers.Main) {
            setInfoVisibility(isVisible, this@F_Plan, msg)
        }
    }

    /**
     * Handles four menu ids; any other id returns false so the click is not consumed.
     */
    private fun showToolbarPopupmenu(v: View){
        val pop = PopupMenu(requireActivity(), v)
        pop.menuInflater.inflate(R.menu.plan_toolbar_menu, pop.menu)
        pop.setOnMenuItemClickListener {
            when(it.itemId){
                R.id.nav_firstweek -> {
                    firstWeekPowermenu.showAsAnchorLeftTop(v)
                }
                R.id.nav_image -> {
                    setTaskImage()
                }
                R.id.nav_info -> {

                    // Pro users get only the first three entries; free users also see the quota
                    // entry with the current cap.
                    val faqs = mutableListOf<FaqModel>()
                    var proText = ""

                    faqs.add(FaqModel("a) Introduction", resources.getString(R.string.introduction_calendar)))
                    faqs.add(FaqModel("b) Timeboxing", "Make tasks that can be completed approximately today. If you can't complete the task, it can be submitted the next day."))
                    faqs.add(FaqModel("c) Why yearly plan?", "This calendar is limited to one year plan. This year's task will not be deleted. Year before and after is removed automatically"))

                    if(! MyBilling.isProUser(requireContext())) {
                        proText = "One month limited to " +
                                MAX_ADD_PLAN_PERMONTH + " plans. So, you can done other task or delete to add quota"

                        faqs.add(FaqModel("d) Free user quotas?", proText))
                    }

                    DF_FAQ("Information",faqs).show(childFragmentManager,"")
                }

                R.id.nav_reset_today_image -> {


                    // Clears the image in memory and in prefs, then redraws only today's cell so
                    // it falls back to the default drawable.
                    savedTodayImage = null
                    prefs.prefs.edit().remove(CST.CALENDAR_IMAGE_S).apply()
                    bind.calendarView.notifyDateChanged(todayLocaldate)
                }


                else -> return@setOnMenuItemClickListener false
            }

            true
        }

        pop.show()
    }

    private fun setTaskImage(){
        // The result comes back in onActivityResult under the same request code.
        val intent = MyImagePicker.getPickerIntent(requireActivity() )
        startActivityForResult(intent, DF_AddTask.RC_IMAGE_PICKER)
    }

    /**
     * The same denial message is shown whether the permission was refused once or with
     * never-ask-again.
     */
    fun onCameraDenied() {
        Toast.makeText(context, R.string.permission_image_denied, Toast.LENGTH_SHORT).show()
    }

    fun onCameraNeverAskAgain() {
        Toast.makeText(context, R.string.permission_image_denied, Toast.LENGTH_SHORT).show()
    }

    fun showRationaleForCamera(request: PermissionRequest) {
        showRationaleDialog(request)
    }

    private fun showRationaleDialog(request: PermissionRequest) {
        // Not cancelable, so the user must pick Allow or Deny, which resumes or cancels the
        // pending request.
        AlertDialog.Builder(requireContext())
                .setPositiveButton("Allow") { _, _ -> request.proceed() }
                .setNegativeButton("Deny") { _, _ -> request.cancel() }
                .setCancelable(false)
                .setMessage(R.string.rationale_get_image_msg)
                .setTitle(R.string.rationale_get_image_title)
                .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Step one of two: the picked image goes to the crop activity, whose result returns under
        // request code 203.
        if (resultCode == Activity.RESULT_OK && requestCode == DF_AddTask.RC_IMAGE_PICKER) {
            // Get the files / image's path
            val image = ImagePicker.getFirstImageOrNull(data)
            val intent = Intent(context, A_CropperImage::class.java)
            intent.putExtra(A_CropperImage.URIS, image.path)
            intent.putExtra(A_CropperImage.MODE, A_CropperImage.MODE_SQUARE)
            startActivityForResult(intent, 203)
        }

        // The crop result is handled without checking resultCode; only non-null data and a present
        // URI extra matter.
        if(requestCode == 203 && data != null){
            val savedImage = data.getParcelableExtra<Uri>("CROP_IMAGE_EXTRA_SOURCE")
            if(savedImage != null){
                savedTodayImage = savedImage.toString()
                // Stored in prefs so the image survives restarts; onViewCreated reads it back.
                prefs.setData(CST.CALENDAR_IMAGE_S, savedImage.toString())
                bind.calendarView.notifyDateChanged(todayLocaldate)
            }
            Timber.d(savedImage.toString())
        }

        if (resultCode == Activity.RESULT_CANCELED) {
            // Handle cancel
            Timber.d("result canceled")
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Per-plan popup: delete runs in a coroutine, edit opens the add dialog in edit mode with the
     * plan.
     */
    fun showPopupmenu(view: View, m: JoinTodoWithTaskModel, pos: Int){
        val pop = PopupMenu(requireActivity(), view)
        pop.menuInflater.inflate(R.menu.todo_menu, pop.menu)
        pop.setOnMenuItemClickListener {
            when(it.itemId){
                R.id.nav_delete -> {
                    coroutineScope.launch {
                        deleteTodoAndRefresh(m)
                    }

                }
                R.id.nav_edit -> {
                    DF_AddTodo(UpdateTodoOnSubmit(this,m),m ,DF_AddTodo.MODE_EDIT ).show(childFragmentManager,null )
                }
                else -> return@setOnMenuItemClickListener false
            }

            true
        }

        pop.show()

    }

    /**
     * Updates MODE_SORT and the selection flags, stores the choice and re-sorts the current day
     * from the map already held, with no reload.
     */
    private val sortMenuClicklistener = object : OnMenuItemClickListener<PowerMenuItem>{
        override fun onItemClick(position: Int, item: PowerMenuItem?) {
            if(item != null){
                when(item.title){
                    SORT_CREATED -> {
                        MODE_SORT = SORT_CREATED
                        sortInvest.isSelected = false
                        sortCreated.isSelected = true
                    }
                    SORT_INVEST -> {
                        MODE_SORT = SORT_INVEST
                        sortInvest.isSelected = true
                        sortCreated.isSelected = false
                    }
                }

                sortPowermenu.setSelection(position)
                prefs.setData(CST.SORT_TODO_MENU_S, item.title.toString())
                filterTodosByDate(events.value!!)
                dismissSortMenu()
            }
        }

    }

    /**
     * Changing the first weekday rebuilds the calendar with the new start day and reloads data
     * around today.
     */
    private val firstweekMenuClicklistener = object : OnMenuItemClickListener<PowerMenuItem>{
        override fun onItemClick(position: Int, item: PowerMenuItem?) {
            if( item != null) {
                Toast.makeText(requireContext(),"Change first week, please wait...", Toast.LENGTH_SHORT).show()
                when(item.title){
                    SUNDAY -> {
                        MODE_FIRSTWEEK = SUNDAY
                    }
                    MONDAY -> {
                        MODE_FIRSTWEEK = MONDAY
                    }
                    TUESDAY -> {
                        MODE_FIRSTWEEK = TUESDAY
                    }
                    WEDNESDAY -> {
                        MODE_FIRSTWEEK= WEDNESDAY
                    }
                    THURSDAY -> {
                        MODE_FIRSTWEEK = THURSDAY
                    }
                    FRIDAY -> {
                        MODE_FIRSTWEEK = FRIDAY
                    }
                    SATURDAY -> {
                        MODE_FIRSTWEEK = SATURDAY
                    }
                }

                // Clears every flag, then selects the item whose title matches the new mode.
                firstWeekPowermenu.itemList.forEach { it.isSelected = false }
                firstWeekPowermenu.itemList.filter { it.title == MODE_FIRSTWEEK }.first().isSelected = true

                firstWeekPowermenu.setSelection(position)
                prefs.setData(CST.FIRSTWEEK_TODO_MENU_S, item.title.toString())
                // The rebuilt calendar starts on today, and resetting the flag stops setup's
                // scroll callback from clearing that selection.
                selectedDate = todayLocaldate //reset
                oneShootInitCalendar = false //one shot
                // Sets up the binders, listeners and calendar range again with the new first day.
                initCalendar()
                initEventDatas()
                dismissSortMenu()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LifetimeLicenseIsPurchased(ev: LifetimePurchased_fromMainActionVM){
        MAX_ADD_PLAN_PERMONTH = Int.MAX_VALUE
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {

        // Stops the month listener so no more results reach this fragment.
        if(registration != null) registration?.remove()

        super.onDestroy()
    }

    private fun debugPermission() {}

    /**
     * An inner class, so the click handler can read and change the fragment's selection state; day
     * is set by the binder before any click can arrive.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        val bindDayview = CalendarDayLayoutBinding.bind(view)
        lateinit var day: CalendarDay
        var textView = bindDayview.calendarDayText
        var container = bindDayview.calendarDayContainer
        var eventContainer = bindDayview.containerEvent
        var imageView = bindDayview.imageView
        var containerWarning = bindDayview.containerWarning
        var tvWarning = bindDayview.tvWarning

        init {
            view.setOnClickListener {
                isFromScrolling = false
                if (day.owner == DayOwner.THIS_MONTH) {
                    Timber.d("selected day is current month")
                    val old = selectedDate

                    // Redraws the new cell first and then the old one, so only the new cell keeps
                    // the highlight.
                    if( selectedDate != day.date){
                        selectedDate = day.date

                        bind.calendarView.notifyDateChanged(day.date) //must invoked first
                        if (old != null) bind.calendarView.notifyDateChanged(old)
                    }

                    if (selectedDate != null) {

                        // Difference in day-of-year between the tapped day and today. Example:
                        // today is day 100, so tapping day 103 shows "3 days more", day 97 shows
                        // "3 days ago", and day 100 hides the text.
                        val plus = day.date.dayOfYear - todayLocaldate.dayOfYear



                        if(plus > 0)
                        {
                            bind.tvDayRemaining.visibility = View.VISIBLE
                            bind.tvDayRemaining.text = "$plus days more"
                        }else if (plus < 0){
                            bind.tvDayRemaining.visibility = View.VISIBLE
                            bind.tvDayRemaining.text = (-plus).toString() + " days ago"
                        }else{
                            bind.tvDayRemaining.visibility = View.GONE
                            bind.tvDayRemaining.text = ""
                        }

                        setRecyclerviewTitle(selectedDate!!)

                        // Refilters from the map already loaded; the selected day is in the loaded
                        // month, so no new query is made.
                        val todos = events.value!!

                        filterTodosByDate(todos)
                        bind.calendarView.notifyDateChanged(day.date)
                    }

                    setTopContainerPlanVisibility(true)

                }else{
                    Timber.d("selected day not current month")
                }

            }
        }

    }

}
