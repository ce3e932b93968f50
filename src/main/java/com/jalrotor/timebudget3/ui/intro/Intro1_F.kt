package com.jalrotor.timebudget3.ui.intro

import androidx.fragment.app.Fragment
import com.jalrotor.timebudget3.R

/**
 * Intro page 1 of the carousel in A_TheTopUserBenefits.
 */
class Intro1_F : Fragment(R.layout.f_intro1)
