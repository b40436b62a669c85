/*
 * Gives subclasses a typed ViewBinding with no inflate code of their own. onCreateView finds VB in
 * the subclass's generic superclass, reflectively calls its static inflate(LayoutInflater,
 * ViewGroup, Boolean) and stores the result in binding. onViewCreated then calls the onStarted
 * hook, so binding is always set before subclass code runs.
 */
package net.dalrevio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This only resolves when the concrete class directly extends BaseFragment with a concrete
        // type argument; an intermediate subclass makes the cast fail.
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onStarted(savedInstanceState)
    }

    open fun onStarted(savedInstanceState: Bundle?) {}
}
