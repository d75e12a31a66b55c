/*
 * One regulator signal image with its meaning for cars, trams and pedestrians.
 */
package com.example.pddgames.data.models

data class RegulatorDirection(
    val id: String,
    val fileName: String,
    val name: String,
    val forCars: String,
    val forTrams: String,
    val forPedestrians: String
)
