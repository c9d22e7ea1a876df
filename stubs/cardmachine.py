#!/usr/bin/env python3
"""Stand-in for a card machine / class board, a device we cannot have.

Sends ONE UDP packet to the TV box, prints the reply and exits (1 if none in 5 s).
  cardmachine.py HOST[:PORT] heartbeat DEVICE
  cardmachine.py HOST[:PORT] swipe DEVICE CARD     (CARD = 10 digits)
  cardmachine.py HOST[:PORT] getip DEVICE
  cardmachine.py HOST[:PORT] text 'BJ'              (class-board text command)
DEVICE is two hex digits, e.g. 01. Default port 60016.
"""
import socket, sys

COMMANDS = {"heartbeat": 0x03, "swipe": 0x01, "getip": 0x05}

if len(sys.argv) < 4:
    sys.exit(__doc__)
host, _, port = sys.argv[1].partition(":")
kind = sys.argv[2]
if kind == "text":
    packet = sys.argv[3].encode("utf-8")
else:
    packet = bytearray(32)
    packet[0], packet[3], packet[4], packet[5], packet[31] = 0x7E, int(sys.argv[3], 16), COMMANDS[kind], 0x01, 0x3C
    if kind == "swipe":
        card = sys.argv[4] if len(sys.argv) > 4 else ""
        if len(card) != 10 or not card.isdigit():
            sys.exit("CARD must be 10 digits")
        packet[6:16] = bytes(int(d) for d in card)   # one digit per byte, value 0-9

sock = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
sock.settimeout(5)
sock.sendto(bytes(packet), (host, int(port or 60016)))
try:
    reply = sock.recv(1024)
except socket.timeout:
    print("no reply")
    sys.exit(1)

if kind == "text":
    print(reply.decode("utf-8", "replace"))
else:
    print(reply.hex(" "))
    if len(reply) >= 9:
        print("device %02x confirm %02x" % (reply[3], reply[4]))
        if reply[4] == 0x81:
            print("legal" if reply[5] == 0x01 else "illegal")
        elif reply[4] == 0x85:
            print(".".join(str(b) for b in reply[5:9]))
