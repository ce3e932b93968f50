// Stands in for the Epoxy sample app's KotlinEpoxyHolder: an EpoxyHolder whose `by bind(id)` properties
// look their view up once in the item view.
package com.airbnb.epoxy.kotlinsample.helpers

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {
    private lateinit var view: View

    override fun bindView(itemView: View) { view = itemView }

    protected fun <V : View> bind(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> = object : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        private var found: V? = null
        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V = found
            ?: (thisRef.view.findViewById<V>(id) ?: error("View id $id for '${property.name}' not found")).also { found = it }
    }
}
