/*
 * Holds one question and its answer, both empty strings until set.
 */
package com.jalrotor.timebudget.model

class FaqModel(){
    var question: String = ""
    var answer: String = ""
    constructor(question: String, answer: String):this() {
        this.question = question
        this.answer = answer
    }
}
