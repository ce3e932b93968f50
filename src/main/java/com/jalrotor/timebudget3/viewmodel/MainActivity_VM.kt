/*
 * Keeps a BillingProcessor for the life of the view model and mirrors the lifetime licence state
 * into TBPrefs. Initialization leads to billingHandler.onBillingInitialized, which requests the
 * owned purchases and the product's price. A completed purchase, an owned-purchase load and a
 * consume all end in validatePurchase. It writes IS_PURCHASED_LIFETIME_LICENSE and posts
 * LifetimePurchased_fromMainActionVM on EventBus only when the product is owned. The processor is
 * released in onCleared.
 */
package com.jalrotor.timebudget3.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.jalrotor.timebudget.eventbus.LifetimePurchased_fromMainActionVM
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.CST
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class MainActivity_VM(application: Application) : AndroidViewModel(application) {
	private var prefs = TBPrefs(application).prefs
	final val LIFETIME_PRODUCTID = "lifetime_licence"
	final val TEST_PRODUCTID = "empty_product"

	/**
	 * This must stay declared above the init block. Kotlin runs property initializers and init
	 * blocks in source order, so moving it below would pass the processor a null handler.
	 */
	val billingHandler = object : BillingProcessor.IBillingHandler {
		override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
			Timber.i("onProductPurchased")
			validatePurchase(application)
		}

		override fun onPurchaseHistoryRestored() {
			Timber.i("onPurchaseHistoryRestored")
		}

		override fun onBillingError(errorCode: Int, error: Throwable?) {
			Timber.e("onBillingError ${error?.message}")
		}

		override fun onBillingInitialized() {
			Timber.i("onBillingInitialized")

			loadPurchasedProduct()
			detailOfTimebudgetProduct()
		}
	}

	var bp: BillingProcessor

	init {
		bp = BillingProcessor.newBillingProcessor(
			application,
			application.getString(R.string.license_play_billing),
			billingHandler
		)

		bp.initialize()
	}

	val purchaseListener = object : BillingProcessor.IPurchasesResponseListener {
		override fun onPurchasesSuccess() {
			Timber.d("onPurchasesSuccess")
			validatePurchase(application)
		}

		override fun onPurchasesError() {
			Timber.d("onPurchasesError")
		}
	}


	private fun isLifetimePurchased(): Boolean {
		return bp.isPurchased(LIFETIME_PRODUCTID)
	}

	fun tes(){
		bp.listOwnedProducts()
		bp.listOwnedSubscriptions()
	}

	fun detailOfTimebudgetProduct(){
		bp.getPurchaseListingDetailsAsync(LIFETIME_PRODUCTID,
			object : BillingProcessor.ISkuDetailsResponseListener {
				override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
					// If the response lacks the lifetime product, the stored price is overwritten
					// with an empty string rather than left unchanged.
					var product = products?.find { product -> product.productId == LIFETIME_PRODUCTID }
					if (product == null) {
						TBPrefs(getApplication<Application>()).setData(CST.PRICE_LIFETIME_LICENSE, "")
					} else {
						TBPrefs(getApplication<Application>()).setData(CST.PRICE_LIFETIME_LICENSE, product!!.priceText)
					}
				}

				override fun onSkuDetailsError(error: String?) {
					Timber.e(error)
				}
			})
	}

	/**
	 * Called from the purchase and purchase-list callbacks. A false result writes false, so the
	 * flag is cleared when the licence is no longer owned, but only a true result posts the event.
	 */
	private fun validatePurchase(application: Application) {
		if (bp.isPurchased(LIFETIME_PRODUCTID)) {
			TBPrefs(application).setData(CST.IS_PURCHASED_LIFETIME_LICENSE, true)
			EventBus.getDefault().post(LifetimePurchased_fromMainActionVM())
		} else {
			TBPrefs(application).setData(CST.IS_PURCHASED_LIFETIME_LICENSE, false)
		}
	}

	fun loadPurchasedProduct() {
		bp.loadOwnedPurchasesFromGoogleAsync(purchaseListener)
	}

	fun purchaseLifetimeLicense(activity: Activity) {
		bp.purchase(activity, LIFETIME_PRODUCTID)
	}

	/**
	 * On success this reuses purchaseListener, which runs validatePurchase again and so rewrites
	 * the licence flag from the current ownership.
	 */
	fun consumeLifetimeLicense() {
		bp.consumePurchaseAsync(LIFETIME_PRODUCTID, purchaseListener)
	}

	override fun onCleared() {
		Timber.i("onCleared")
		if (bp != null) {
			bp.release()
		}
		super.onCleared()

	}
}
