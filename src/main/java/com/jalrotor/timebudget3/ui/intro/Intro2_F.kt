package com.jalrotor.timebudget3.ui.intro

import androidx.fragment.app.Fragment
import com.jalrotor.timebudget3.R

/**
 * Intro page 2 of the carousel in A_TheTopUserBenefits.
 */
class Intro2_F : Fragment(R.layout.f_intro2)
