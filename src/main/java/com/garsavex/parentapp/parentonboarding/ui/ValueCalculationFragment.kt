/*
 * Shows a horizontal pager of scratch cards loaded through the view model, with a row of nav icons
 * kept in step with the current card, and ends on a share page that can be saved as an image and
 * shared. onCreate copies the arguments into fields. onViewCreated wires the views, starts the
 * fetch and attaches three observers: one for the card load, one for the content update and one
 * for the reveal. scratchCardItems and navItems are parallel lists that every navigation path
 * indexes together. The last page stays locked until a feedback result from the child dialog sets
 * feedbackSubmitted, and that flag also decides the result the host activity gets when the screen
 * closes.
 */
package com.garsavex.parentapp.parentonboarding.ui

import adapter.ScratchCardAdapter
import adapter.VCNavAdapter
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BackHandlerFragment as FragmentBackHandler
import com.garsavex.parentapp.parentonboarding.entity.HappinessIndexDataEntity
import com.garsavex.parentapp.parentonboarding.entity.UpdateVCEntity
import com.garsavex.parentapp.parentonboarding.entity.VCEntity
import com.garsavex.parentapp.parentonboarding.entity.VCListEntity
import com.garsavex.parentapp.parentonboarding.ui.uimodel.VCCardState
import com.garsavex.parentapp.parentonboarding.ui.uimodel.VCNavItemUiModel
import databinding.FragmentValueCalculationBinding
import extensions.AntiDoubleClickUtils
import extensions.disableDoubleClick
import model.ScratchCardItem
import factory.FragmentFactory as FragmentProvider
import resource.Resource
import resource.ResourceStatus
import notification.BadgeState
import org.koin.androidx.viewmodel.ext.android.viewModel
import parentonboarding.FeedbackDialogFragment
import com.garsavex.parentapp.R
import utils.ImageUtils
import utils.ShareUtils
import utils.SharedData
import viewmodel.ValueCalculationViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ValueCalculationFragment : FragmentBackHandler(), ScratchCardAdapter.Listener, VCNavAdapter.Listener {

    private lateinit var binding: FragmentValueCalculationBinding
    private val viewModel: ValueCalculationViewModel by viewModel()
    private val scratchCardAdapter = ScratchCardAdapter(this)
    private val navAdapter = VCNavAdapter(this)
    /**
     * The prev and next handlers read the current page from this instance, so it must be the same
     * manager that initViews installs on rvScratchCard.
     */
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * Gates the last (share) page. It starts from the arguments, is replaced by the feedback
     * dialog's result, and picks RESULT_OK or RESULT_CANCELED in closeScreen.
     */
    private var feedbackSubmitted = false
    private var userId = 0
    private var saId = 0
    private var className = ""
    /**
     * When true, a successful load jumps straight to the last item instead of the first.
     */
    private var showShareScreen = false

    /**
     * Index i here and in navItems describe the same card. Both lists are rebuilt on each
     * successful load, and when there is a share page it is appended to both as the final entry.
     */
    private var scratchCardItems: MutableList<ScratchCardItem> = mutableListOf()
    private var navItems: MutableList<VCNavItemUiModel> = mutableListOf()
    /**
     * Passed to every view model request; its "appid" entry is also handed to
     * ImageUtils.saveBitmap when the share image is written.
     */
    private var headers: Map<String, String> = hashMapOf()
    private var happinessIndexData: HappinessIndexDataEntity? = null

    /**
     * Stays empty when the loaded data has no share page.
     */
    private var shareText: String = ""

    /**
     * findViewByPosition only returns views that are currently laid out, so this yields null
     * unless the share page is on screen. It also yields null when clShareView is absent, the
     * context is gone, or the bitmap or file cannot be made. The drawing cache is switched on only
     * for the capture.
     */
    private fun captureShareImageUri(): Uri? {
        var shareImageUri: Uri? = null
        val recyclerView = binding.rvScratchCard
        val sharePageItemView =
            recyclerView.layoutManager?.findViewByPosition(scratchCardItems.lastIndex)
        val mShareIcon: ConstraintLayout? = sharePageItemView?.findViewById(R.id.clShareView)
        if (mShareIcon != null && context != null) {
            mShareIcon.isDrawingCacheEnabled = true
            val bitmap: Bitmap? = ImageUtils.getBitmapFromView(mShareIcon)
            val appFolder = Environment.DIRECTORY_PICTURES
            // Locale.ENGLISH keeps the timestamp digits ASCII on any device locale; the name has
            // one-second resolution, so two captures within the same second get the same name.
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
            val imageName = "IMG_SHARE_$stamp.jpg"
            val tempFile =
                ImageUtils.createImageFile(requireContext(), imageName, appFolder)
            shareImageUri = if (bitmap != null && tempFile != null) {
                ImageUtils.saveBitmap(bitmap, tempFile, requireContext(), headers["appid"] ?: "")
            } else {
                null
            }
            mShareIcon.isDrawingCacheEnabled = false
        }
        return shareImageUri

    }

    /**
     * GestureHandler consumes only onScroll. Once a drag is recognised, the touch listener
     * intercepts, and later events go to its empty onTouchEvent instead of the RecyclerView's own
     * scrolling. Cards therefore move only through programmatic scrolls such as the buttons and
     * selection callbacks.
     */
    private val gestureDetector = GestureDetector(context, GestureHandler())

    private val touchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    }

    /**
     * canScrollHorizontally(1) is false only at the right end, where the share page is showing.
     * That swaps next and the scroll hint for share and finish. Previous is recomputed only once
     * scrolling settles, from whether item 0 is the first visible item.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (!recyclerView.canScrollHorizontally(1)) {
                viewModel.setNextVisible(false)
                viewModel.setShareVisible(true)
                viewModel.setScrollHintVisible(false)
                viewModel.setFinishVisible(true)
            } else {
                viewModel.setNextVisible(true)
                viewModel.setShareVisible(false)
                viewModel.setScrollHintVisible(true)
                viewModel.setFinishVisible(false)
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val itemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (itemPosition == 0) {
                    viewModel.setPreviousVisible(false)
                } else {
                    viewModel.setPreviousVisible(true)
                }
            }
        }
    }

    // Gives every nav item a sixth of the list's width.
    private class SixthWidthLayoutManager(context: Context) :
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
        /**
         * Every params check is accepted after its width is forced to a sixth of the list. For
         * example, a 1080 px wide list gives 180 px items, so six icons fill the visible row.
         */
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            lp?.width = width / 6
            return true
        }
    }

    /**
     * Only onScroll reports true, so taps, presses and flings never cause interception on their
     * own.
     */
    private class GestureHandler : GestureDetector.OnGestureListener {
        override fun onShowPress(e: MotionEvent) = Unit
        override fun onSingleTapUp(e: MotionEvent) = false
        override fun onDown(e: MotionEvent) = false
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ) = false

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The safe cast falls back to an empty map when "HEADER" is missing or is not a Map;
            // the key and value types are not checked.
            headers = args.getSerializable("HEADER") as? Map<String, String> ?: hashMapOf()
            userId = args.getInt("userId", 0)
            feedbackSubmitted = args.getBoolean("feedbackSubmitted", false)
            showShareScreen = args.getBoolean("showShareScreen")
            saId = args.getInt("saId", 0)
            args.getInt("student_id", 0)
            className = args.getString("class_name", "")
            // Seeds the view model with the flag from the arguments so the bound layout starts in
            // the matching state.
            viewModel.setFeedbackSubmitted(feedbackSubmitted)
            args.getString("from_cta", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentValueCalculationBinding.inflate(inflater, container, false)
        // The layout reads its visibility flags from the view model through this binding variable.
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observers attach; LiveData hands its current value to a new
        // observer, so a result already posted is still delivered.
        initViews()
        observeViewModel()
    }

    private fun onShareClicked(view: View) {
        view.disableDoubleClick()
        val imageUri = captureShareImageUri()
        if (imageUri != null) {
            context?.let { context ->
                ShareUtils.shareImage(context, shareText, imageUri)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        closeScreen()
        return super.onBackPressed()
    }

    /**
     * Fills the scratch cards and the nav items from the loaded data,
     * or shows the loader or the error view.
     */
    private fun handleVcResource(resource: Resource<*>?) {
        // A null resource gives a null status and falls into the else branch, doing nothing.
        when (resource?.status) {
            ResourceStatus.LOADING -> showLoading()

            ResourceStatus.SUCCESS -> {
                hideLoading()
                val vcDataEntity = resource.data as VCEntity?
                vcDataEntity?.let { vcData ->
                    scratchCardItems =
                        vcData.vcList.toMutableList<ScratchCardItem>()
                    // A nav icon counts as revealed when its card's state equals the COMPLETED
                    // state; only index 0 starts selected.
                    navItems = vcData.vcList.mapIndexed { index, vcEntity ->
                        VCNavItemUiModel(
                            vcEntity.icon,
                            vcEntity.state == VCCardState.COMPLETED.state,
                            index == 0
                        )
                    }.toMutableList()
                    // The share page's icon counts as revealed only once feedback has been
                    // submitted.
                    vcData.sharePage?.let { sharePageEntity ->
                        scratchCardItems.add(sharePageEntity)
                        navItems.add(
                            VCNavItemUiModel(
                                sharePageEntity.icon,
                                feedbackSubmitted,
                                false
                            )
                        )
                        shareText = sharePageEntity.shareText
                    }
                    scratchCardAdapter.setItems(scratchCardItems)
                    navAdapter.setItems(navItems)
                    this.happinessIndexData = vcData.happinessIndexData
                    // scrollToPosition jumps without a scroll-state change, so the flags the
                    // scroll listener would set at the right end are set here directly.
                    if (showShareScreen) {
                        binding.rvScratchCard.scrollToPosition(scratchCardItems.lastIndex)
                        viewModel.setPreviousVisible(true)
                        viewModel.setNextVisible(false)
                        viewModel.setScrollHintVisible(false)
                        viewModel.setShareVisible(true)
                        viewModel.setFinishVisible(true)
                    }
                }
            }

            // The error, unknown and no-internet branches all hide the loader, show a message and
            // reveal the error view, whose retry button refetches.
            ResourceStatus.ERROR -> {
                hideLoading()
                showMessage(resource.message ?: "")
                binding.clError.root.visibility = View.VISIBLE
            }
            ResourceStatus.UNKNOWN -> {
                hideLoading()
                showMessage(getString(R.string.something_went_wrong))
                binding.clError.root.visibility = View.VISIBLE
            }
            ResourceStatus.NO_INTERNET -> {
                hideLoading()
                showMessage(getString(R.string.internet_check_msg))
                binding.clError.root.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    private fun observeViewModel() {
        viewModel.vcLiveData.observe(viewLifecycleOwner, { resource ->
            handleVcResource(resource)
        })

        viewModel.updateLiveData.observe(viewLifecycleOwner, { resource ->
            handleUpdateResource(resource)
        })

        viewModel.revealLiveData.observe(viewLifecycleOwner, { resource ->
            handleRevealResource(resource)
        })
    }

    /**
     * Reveal requests only surface failures; loading and success do not touch the loader.
     */
    private fun handleRevealResource(resource: Resource<*>?) {
        when (resource?.status) {
            ResourceStatus.ERROR -> {
                showMessage(resource.message ?: "")
            }
            ResourceStatus.UNKNOWN -> {
                showMessage(getString(R.string.something_went_wrong))
            }
            ResourceStatus.NO_INTERNET -> {
                showMessage(getString(R.string.internet_check_msg))
            }
            else -> Unit
        }
    }

    private fun handleUpdateResource(resource: Resource<*>?) {
        when (resource?.status) {
            ResourceStatus.LOADING -> showLoading()

            ResourceStatus.SUCCESS -> {
                hideLoading()
                // A missing payload or flag clears the reveal badge.
                viewModel.setShowRevealBadge((resource.data as UpdateVCEntity?)?.showRevealBadge ?: false)
            }

            ResourceStatus.ERROR -> {
                hideLoading()
                showMessage(resource.message ?: "")
            }
            ResourceStatus.UNKNOWN -> {
                hideLoading()
                showMessage(getString(R.string.something_went_wrong))
            }
            ResourceStatus.NO_INTERNET -> {
                hideLoading()
                showMessage(getString(R.string.internet_check_msg))
            }
            else -> Unit
        }
    }

    private fun initViews() {
        viewModel.fetchValueCalculation(headers, userId, saId)
        binding.rvScratchCard.layoutManager = layoutManager
        binding.rvScratchCard.adapter = scratchCardAdapter
        binding.rvScratchCard.addOnItemTouchListener(touchListener)
        binding.rvScratchCard.addOnScrollListener(scrollListener)
        binding.rvScratchCard.itemAnimator = null
        binding.navRecyclerView.layoutManager = SixthWidthLayoutManager(binding.navRecyclerView.context)
        binding.navRecyclerView.adapter = navAdapter
        binding.btnPrevious.setOnClickListener {
            // Both buttons check the same view, so a quick tap on either one right after the other
            // is dropped.
            if (AntiDoubleClickUtils.isDoubleClick(binding.rvScratchCard)) return@setOnClickListener
            // The result is NO_POSITION (-1) while no item is fully visible, for example
            // mid-scroll. That gives -2 here, which the range check rejects; with card 2 fully
            // visible, position becomes 1.
            val currentItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val position = currentItemPosition - 1
            if (scratchCardItems.lastIndex >= position && position >= 0) {
                scrollToPosition(binding.rvScratchCard, position)
                viewModel.setCurrentItem(scratchCardItems[position])
                updateSelectedNav(position)
            }
        }

        binding.btnNext.setOnClickListener {
            if (AntiDoubleClickUtils.isDoubleClick(binding.rvScratchCard)) return@setOnClickListener
            val currentItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val position = currentItemPosition + 1
            // Moving onto the share page is refused until feedback is submitted. With five cards
            // plus a share page, lastIndex is 5, so pressing next on card 4 shows the message
            // instead of scrolling. If the first visible position is NO_POSITION, position becomes
            // 0 and the list goes to the first card.
            if (position == navItems.lastIndex && !feedbackSubmitted) {
                showMessage(getString(R.string.pob_str_scratch_and_submit))
            } else if (position <= navItems.lastIndex) {
                scrollToPosition(binding.rvScratchCard, position)
                viewModel.setCurrentItem(scratchCardItems[position])
                updateSelectedNav(position)
            }
        }

        binding.tvSeeReport.setOnClickListener {
            // Nothing happens until a load has supplied happinessIndexData. The dialog is shown
            // only if the factory returns a FeedbackDialogFragment.
            happinessIndexData?.let {
                val bundle = Bundle()
                bundle.putSerializable("feedbackData", it)
                bundle.putInt(
                    "saId",
                    saId
                )
                bundle.putString("Class", className)
                val feedbackDialog = FragmentProvider.getFragment(
                    FeedbackDialogFragment::class.java.canonicalName
                        ?: ""
                ).also { df ->
                    df.arguments = bundle
                }
                if (feedbackDialog is FeedbackDialogFragment)
                    feedbackDialog.show(childFragmentManager, FeedbackDialogFragment::class.java.canonicalName)
            }
        }
        binding.btnShare.setOnClickListener {
            onShareClicked(it)
        }

        binding.ivExit.setOnClickListener {
            closeScreen()
        }

        // The feedback dialog reports through "requestKey", carrying "resultKey". Any result is
        // stored, but only true saves the status, opens the share page, marks its icon revealed
        // and clears both the reveal badge and the shared new-badge flag.
        childFragmentManager.setFragmentResultListener(
            "requestKey",
            this
        ) { _: String, bundle: Bundle ->
            feedbackSubmitted = bundle.getBoolean("resultKey")
            viewModel.setFeedbackSubmitted(feedbackSubmitted)
            if (feedbackSubmitted) {
                viewModel.updateFeedbackStatus(headers, userId)
                scrollToPosition(binding.rvScratchCard, scratchCardItems.lastIndex)
                updateSelectedNav(navItems.lastIndex)
                navItems[navItems.lastIndex].revealed = true
                navAdapter.notifyDataSetChanged()
                viewModel.setShowRevealBadge(false)
                clearNewBadgeFlag()
            }
        }

        // Hides the error view first so only the loader shows during the refetch.
        binding.clError.ivRetry.setOnClickListener {
            binding.clError.root.visibility = View.GONE
            viewModel.fetchValueCalculation(headers, userId, saId)
        }

    }

    private fun closeScreen() {
        // The host activity gets RESULT_OK only once feedback is submitted, and is finished either
        // way.
        if (feedbackSubmitted)
            getHostActivity()?.setResult(Activity.RESULT_OK)
        else
            getHostActivity()?.setResult(Activity.RESULT_CANCELED)
        getHostActivity()?.finish()
    }

    /**
     * Uses a smooth scroll, so the scroll listener runs and updates the button flags as the list
     * moves.
     */
    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        val layoutManager = recyclerView.layoutManager
        // Scrolling is skipped for NO_POSITION and for positions at or beyond the count that itemCount
        // returns.
        if (layoutManager != null && position < layoutManager.itemCount && position != RecyclerView.NO_POSITION)
            recyclerView.smoothScrollToPosition(position)
    }

    /**
     * Exactly one icon is selected when position is in range; an out-of-range position clears the
     * selection. The whole nav list is rebound each time.
     */
    private fun updateSelectedNav(position: Int) {
        navItems.forEachIndexed { index, vcNavItemUiModel ->
            vcNavItemUiModel.selected = index == position
        }
        navAdapter.notifyDataSetChanged()
    }

    private fun clearNewBadgeFlag() {
        // The same BadgeState object is changed and then set again, so observers of the shared
        // LiveData are notified; setValue must run on the main thread.
        SharedData.getNewBadgeData().value?.let {
            (it as BadgeState).setShowBadge(false)
            SharedData.getNewBadgeData().setValue(it as Any)
        }
    }

    /**
     * Uses the same share-page gate as the next button; NO_POSITION is ignored.
     */
    override fun onScratchCardSelected(position: Int) {
        if (position == navItems.lastIndex && !feedbackSubmitted)
            showMessage(getString(R.string.pob_str_scratch_and_submit))
        else if (position != RecyclerView.NO_POSITION) {
            scrollToPosition(binding.rvScratchCard, position)
            viewModel.setCurrentItem(scratchCardItems[position])
            updateSelectedNav(position)
        }
    }

    override fun onNoInternet() {
        showMessage(getString(R.string.internet_check_msg))
    }

    override fun showLoading() {
        binding.clLoaderBg.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.clLoaderBg.visibility = View.GONE
    }

    override fun onCardRevealed(position: Int) {
        (scratchCardItems[position] as? VCListEntity)?.apply {
            state = VCCardState.COMPLETED.state
            scratchCardItems[position] = this
            viewModel.setCurrentItem(scratchCardItems[position])
            scratchCardAdapter.notifyItemChanged(position)
            viewModel.updateContentState(headers, userId, contentId)
        }
        // The nav icon at the same index is marked revealed whatever the item type; the list keeps
        // the same object.
        navItems[position] = navItems[position].also { it.revealed = true }
        navAdapter.notifyDataSetChanged()
    }
}
