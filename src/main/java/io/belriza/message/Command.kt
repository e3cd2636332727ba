/*
 * Defines, as a sealed hierarchy, the requests to insert, delete, mark, unmark, batch-fetch or
 * list messages, metrics and events. A receiver can match them exhaustively with when and answer
 * on each command's channel.
 */
package io.belriza.message

import io.belriza.EventPayload as Event
import io.belriza.Message
import io.belriza.Metric
import kotlinx.coroutines.channels.SendChannel

// Each command reports its outcome through its resultChannel.
sealed class Command {
    /**
     * Replies are typed Any, so the compiler checks nothing about them. Commands with equal
     * payloads but different channels are unequal.
     */
    data class InsertMessage(val message: Message, val resultChannel: SendChannel<Any>) : Command()
    data class InsertMetric(val metric: Metric, val resultChannel: SendChannel<Any>) : Command()
    data class InsertEvent(val event: Event, val resultChannel: SendChannel<Any>) : Command()
    /**
     * Both filters are nullable, so a delete may carry either, both or neither.
     */
    data class DeleteMessage(val idList: List<Any>?, val cutOffMS: Long?, val resultChannel: SendChannel<Any>) : Command()
    data class DeleteMetric(val idList: List<Any>?, val cutOffMS: Long?, val resultChannel: SendChannel<Any>) : Command()
    data class DeleteEvent(val idList: List<Any>?, val cutOffMS: Long?, val resultChannel: SendChannel<Any>) : Command()
    /**
     * Unlike deletes, mark and unmark need a non-null id list, which may still be empty.
     */
    data class MarkMessage(val idList: List<Any>, val resultChannel: SendChannel<Any>) : Command()
    data class MarkMetric(val idList: List<Any>, val resultChannel: SendChannel<Any>) : Command()
    data class MarkEvent(val idList: List<Any>, val resultChannel: SendChannel<Any>) : Command()
    data class UnMarkMessage(val idList: List<Any>, val resultChannel: SendChannel<Any>) : Command()
    data class UnMarkMetric(val idList: List<Any>, val resultChannel: SendChannel<Any>) : Command()
    data class UnMarkEvent(val idList: List<Any>, val resultChannel: SendChannel<Any>) : Command()
    /**
     * Zero or negative batch sizes are not rejected here.
     */
    data class GetNextBatchAndMarkMessage(val batchSize: Int, val resultChannel: SendChannel<Any>) : Command()
    data class GetNextBatchAndMarkMetric(val batchSize: Int, val resultChannel: SendChannel<Any>) : Command()
    data class GetNextBatchAndMarkEvent(val batchSize: Int, val resultChannel: SendChannel<Any>) : Command()
    /**
     * With only a channel, a caller must write GetAllMessage(resultChannel = ch), giving
     * unMarkOnly false.
     */
    data class GetAllMessage(val unMarkOnly: Boolean = false, val resultChannel: SendChannel<Any>) : Command()
    data class GetAllMetric(val unMarkOnly: Boolean = false, val resultChannel: SendChannel<Any>) : Command()
    data class GetAllEvent(val unMarkOnly: Boolean = false, val resultChannel: SendChannel<Any>) : Command()
}
