/*
 * Shows all tickets in a list, each row giving the ticket number and its question count, and opens
 * TicketDetailActivity with the tapped ticket's id. A separate text view opens a fixed web address
 * through ACTION_VIEW.
 */
package com.example.pddgames.ui.tickets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pddgames.R
import com.example.pddgames.data.models.Ticket
import com.example.pddgames.utils.TicketDataGenerator

class TicketsActivity : AppCompatActivity() {

    private lateinit var tickets: List<Ticket>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tickets)

        tickets = TicketDataGenerator.getAllTickets()

        findViewById<TextView>(R.id.exitButton).setOnClickListener { finish() }

        // Кликабельная ссылка на официальный источник
        findViewById<TextView>(R.id.officialSourceLink).setOnClickListener {
            // ACTION_VIEW with an https Uri hands the address to whichever app the system resolves
            // for it, usually a browser.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://xn--80aebkobnwfcnsfk1e0h.xn--p1ai/mens/avtovladeltsam/abm/")
            startActivity(intent)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.ticketList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = TicketAdapter(tickets)
    }

    /**
     * Declared inner so row clicks can build an Intent with this@TicketsActivity and call the
     * activity's startActivity.
     */
    inner class TicketAdapter(private val tickets: List<Ticket>) :
        RecyclerView.Adapter<TicketAdapter.TicketViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ticket, parent, false)
            return TicketViewHolder(view)
        }

        override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
            val ticket = tickets[position]
            holder.bind(ticket)
            // The listener is set on each bind, so a recycled row opens the ticket now at its
            // position.
            holder.itemView.setOnClickListener {
                val intent = Intent(this@TicketsActivity, TicketDetailActivity::class.java)
                intent.putExtra("ticket_id", ticket.id)
                startActivity(intent)
            }
        }

        override fun getItemCount(): Int = tickets.size

        /**
         * bind fills only the two text views, taking the count from the size of the ticket's
         * question list; for example, 20 questions shows "20 вопросов".
         */
        inner class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val ticketNumberText: TextView = itemView.findViewById(R.id.ticketNumber)
            private val ticketCountText: TextView = itemView.findViewById(R.id.ticketCount)

            fun bind(ticket: Ticket) {
                ticketNumberText.text = "Билет №${ticket.id}"
                ticketCountText.text = "${ticket.questions.size} вопросов"
            }
        }
    }
}
